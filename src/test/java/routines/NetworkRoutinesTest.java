/*
 * Exercises routines that talk to servers. These are PostgreSQL from environment settings (skipped
 * when PGHOST is unset), an HTTP upload endpoint, a GreenMail IMAP server and the books server,
 * the last three started by the tests themselves. Outputs go to the JUnit temporary directory and
 * are compared as files. Started servers, system output and swapped settings are put back in
 * finally blocks.
 */
package routines;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Properties;

import javax.mail.AuthenticationFailedException;
import javax.mail.Flags;
import javax.mail.FolderNotFoundException;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.sling.commons.json.JSONException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpServer;

import googlebooks.GoogleBooksServer;

class NetworkRoutinesTest {
	@TempDir
	Path dir;

	@Test
	void postgresQueryToCsv() throws Exception {
		String host = System.getenv("PGHOST");
		// Without PGHOST the test is skipped, not failed. The other PG variables fall back to
		// common local defaults.
		assumeTrue(host != null, "PGHOST names no PostgreSQL server");
		String url = "jdbc:postgresql://" + host + ":" + System.getenv().getOrDefault("PGPORT", "5432") + "/"
				+ System.getenv().getOrDefault("PGDATABASE", "postgres");
		Properties props = new Properties();
		props.setProperty("user", System.getenv().getOrDefault("PGUSER", "postgres"));
		props.setProperty("password", System.getenv().getOrDefault("PGPASSWORD", ""));
		try (Connection con = DriverManager.getConnection(url, props); Statement st = con.createStatement()) {
			// The table is dropped and recreated so each run starts from the same two rows.
			st.execute("DROP TABLE IF EXISTS routines_books");
			st.execute("CREATE TABLE routines_books (id int, title text)");
			try (PreparedStatement insert = con.prepareStatement("INSERT INTO routines_books VALUES (?, ?)")) {
				for (Object[] row : new Object[][] { { 1, "Persuasion" }, { 2, "Moby-Dick, or The Whale" } }) {
					insert.setInt(1, (Integer) row[0]);
					insert.setString(2, (String) row[1]);
					insert.executeUpdate();
				}
			}
		}
		Path csv = dir.resolve("books.csv");
		PostgresToFile.copyTo("org.postgresql.Driver", props, url, "SELECT id, title FROM routines_books ORDER BY id", csv.toString());
		// A header line comes first, and the title holding a comma is wrapped in double quotes so
		// it stays one field.
		assertEquals(Arrays.asList("id,title", "1,Persuasion", "2,\"Moby-Dick, or The Whale\""), Files.readAllLines(csv));

		PostgresToFile.copyTo("org.postgresql.Driver", props, url, "SELECT nope FROM routines_books", dir.resolve("bad.csv").toString());
		// A failing query raises nothing out of copyTo and leaves an empty output file.
		assertEquals(0, Files.size(dir.resolve("bad.csv")));
	}

	@Test
	void uploadWithBearerToken() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/upload", exchange -> {
			String auth = exchange.getRequestHeaders().getFirst("Authorization");
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
			// The request passes only with the exact bearer header and a multipart body whose file
			// part carries the file's name and contents. It gets 200 if so and 400 otherwise.
			boolean ok = "Bearer t0ken".equals(auth) && type.startsWith("multipart/form-data")
					&& body.contains("name=\"file\"; filename=\"report.txt\"") && body.contains("quarterly numbers");
			// Any query string switches the reply to HTML, which upload cannot parse as JSON.
			byte[] reply = (exchange.getRequestURI().getQuery() != null ? "<html>oops</html>"
					: "{\"received\": " + ok + ", \"id\": 7}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(ok ? 200 : 400, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		Path file = dir.resolve("report.txt");
		Files.write(file, "quarterly numbers".getBytes(StandardCharsets.UTF_8));
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// upload prints the reply, so standard output is captured here and restored in finally.
		System.setOut(new PrintStream(printed, true));
		try {
			demo.upload(base, file.toString(), "t0ken");
			assertThrows(JSONException.class, () -> demo.upload(base + "?html", file.toString(), "t0ken"));
		} finally {
			System.setOut(out);
			server.stop(0);
		}
		// The server writes a space after the colon, so this match expects the reply as upload
		// re-serializes it, not the raw body.
		assertTrue(printed.toString().contains("\"received\":true"), printed.toString());
	}

	@Test
	void imapAttachmentsAreSaved() throws Exception {
		// getAttachment is given no port, so the server listens on the standard IMAP port 143.
		GreenMail mail = new GreenMail(new ServerSetup(143, "127.0.0.1", ServerSetup.PROTOCOL_IMAP));
		mail.start();
		try {
			GreenMailUser user = mail.setUser("jobs@example.com", "jobs", "pw");
			Session session = Session.getInstance(new Properties());
			MimeMessage withFiles = new MimeMessage(session);
			withFiles.setFrom(new InternetAddress("sender@example.com"));
			withFiles.setRecipient(Message.RecipientType.TO, new InternetAddress("jobs@example.com"));
			withFiles.setSubject("two files");
			MimeMultipart parts = new MimeMultipart();
			MimeBodyPart text = new MimeBodyPart();
			text.setText("see attached");
			parts.addBodyPart(text);
			for (String name : Arrays.asList("a.csv", "b.txt")) {
				MimeBodyPart file = new MimeBodyPart();
				file.setContent("content of " + name, "text/plain");
				file.setFileName(name);
				file.setDisposition(MimeBodyPart.ATTACHMENT);
				parts.addBodyPart(file);
			}
			withFiles.setContent(parts);
			user.deliver(withFiles);
			MimeMessage plain = new MimeMessage(session);
			plain.setSubject("no files");
			plain.setText("nothing attached");
			user.deliver(plain);

			Path wrong = Files.createDirectory(dir.resolve("wrong"));
			assertThrows(AuthenticationFailedException.class,
					() -> GetImapAttachment.getAttachment("127.0.0.1", "imap", "jobs", "bad", "INBOX", wrong.toString()));
			assertThrows(FolderNotFoundException.class,
					() -> GetImapAttachment.getAttachment("127.0.0.1", "imap", "jobs", "pw", "Archive", wrong.toString()));
			assertEquals(0, wrong.toFile().list().length);

			GetImapAttachment.getAttachment("127.0.0.1", "imap", "jobs", "pw", "INBOX", dir.toString());
			assertEquals("content of a.csv", Files.readString(dir.resolve("a.csv")));
			assertEquals("content of b.txt", Files.readString(dir.resolve("b.txt")));
			// The three entries are the two attachments plus the wrong subdirectory, so the text
			// body and the plain message were not saved.
			assertEquals(3, dir.toFile().list().length);
			// Reading the message marks it seen on the server.
			assertTrue(mail.getReceivedMessages()[0].isSet(Flags.Flag.SEEN));
		} finally {
			mail.stop();
		}
	}

	@Test
	void bookDetailsByIsbnToFile() throws Exception {
		HttpServer books = GoogleBooksServer.start(0);
		// The system property points the books client at the local server's port.
		System.setProperty("books.rootUrl", "http://localhost:" + books.getAddress().getPort() + "/");
		try {
			Path out = dir.resolve("book.json");
			GoogleBooks.getBookDetails("isbns.txt", new String[] { "9780142437247" }, out.toString());
			String json = Files.readString(out);
			assertTrue(json.contains("\"title\" : \"Moby-Dick\"") && json.contains("0142437247"), json);

			Path none = dir.resolve("none.json");
			GoogleBooks.getBookDetails("isbns.txt", new String[] { "9999999999999" }, none.toString());
			// An ISBN the server does not know produces no output file at all.
			assertFalse(Files.exists(none));
		} finally {
			books.stop(0);
		}
	}
}
