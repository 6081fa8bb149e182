/*
 * Runs the attachment export routines against a Salesforce connection opened once before all
 * tests, using attachments created by the attach helper. Exported files land in the working
 * directory, and their index and id lists land in a named folder under it. Expected paths are
 * therefore built from user.dir, and only the document type test uses the temporary directory.
 */
package routines;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sforce.soap.enterprise.Connector;
import com.sforce.soap.enterprise.EnterpriseConnection;
import com.sforce.soap.enterprise.sobject.Attachment;
import com.sforce.ws.ConnectorConfig;

class SalesforceAttachmentsTest {
	static EnterpriseConnection connection;
	static final String DIR = System.getProperty("user.dir");

	@TempDir
	Path tmp;

	@BeforeAll
	static void login() throws Exception {
		ConnectorConfig config = new ConnectorConfig();
		config.setUsername("integration@example.com");
		config.setPassword("secret");
		connection = Connector.newConnection(config);
	}

	static Attachment attach(String parentId, String name, String body) {
		Attachment attachment = new Attachment();
		attachment.setParentId(parentId);
		attachment.setName(name);
		attachment.setBody(body.getBytes(StandardCharsets.UTF_8));
		// The id read later from this attachment names the exported file, as id plus extension.
		connection.create(new Attachment[] { attachment });
		return attachment;
	}

	static List<String> lines(String first, String... more) throws Exception {
		return Files.readAllLines(Paths.get(first, more));
	}

	@Test
	void recordPdfAttachmentsAndIndex() throws Exception {
		// The parent id carries a single quote, which the routine's record lookup has to cope
		// with.
		Attachment a = attach("001O'Brien", "a.pdf", "%PDF a");
		Attachment b = attach("001O'Brien", "b.PDF", "%PDF b");
		Attachment c = attach("001O'Brien", "c.txt", "text");
		String index = Attachments.getAttachments(connection, "Account", "001O'Brien", "docs", new HashMap<>(), true, "records");

		assertEquals(DIR + "/records/index.csv", index);
		assertArrayEquals("%PDF a".getBytes(), Files.readAllBytes(Paths.get(DIR, a.getId() + ".pdf")));
		// Only the lower-case .pdf name is exported for this record; the upper-case .PDF and the
		// .txt are skipped.
		assertFalse(Files.exists(Paths.get(DIR, b.getId() + ".PDF")));
		assertFalse(Files.exists(Paths.get(DIR, c.getId() + ".txt")));
		// Each index line is the exported file name, a comma and the parent id.
		assertEquals(Arrays.asList(a.getId() + ".pdf,001O'Brien"), lines(index));

		assertEquals("index.csv", Attachments.createHashMap(DIR + "/records", "index.csv"));
		// createHashMap returns the index name and fills the static inx_file_values map from file
		// name to parent id.
		assertEquals("001O'Brien", Attachments.inx_file_values.get(a.getId() + ".pdf"));

		// A parent without attachments gives an empty string instead of an index path.
		assertEquals("", Attachments.getAttachments(connection, "Account", "001NONE", "docs", new HashMap<>(), false, "noRecords"));
	}

	@Test
	void applicantsAttachmentsInBatches() throws Exception {
		Attachment letter = attach("003A", "letter.docx", "docx");
		for (int i = 0; i < 200; i++) {
			attach("003B", "scan" + i + ".pdf", "scan " + i);
		}
		// This variant logs in with its own user name and password and takes a list of parent ids.
		Copy_of_Attachments.getAttachments(new String[] { "003A", "003B" }, "integration@example.com", "secret", "docs", null, "applicants");

		assertArrayEquals("docx".getBytes(), Files.readAllBytes(Paths.get(DIR, letter.getId() + ".docx")));
		List<String> index = lines(DIR, "applicants", "index.csv");
		assertEquals(201, index.size());
		assertTrue(index.contains(letter.getId() + ".docx,003A"));
		// The 201 index lines are the letter plus 200 scans. Counting distinct lines that end in
		// ,003B shows that no scan appears twice.
		assertEquals(200, new HashSet<>(index).stream().filter(line -> line.endsWith(",003B")).count());
		assertEquals(Arrays.asList("003A", "003B"), lines(DIR, "applicants", "applicants.txt"));
	}

	@Test
	void failedLoginWritesNothing() {
		attach("003C", "cv.pdf", "cv");
		Copy_of_Attachments.getAttachments(new String[] { "003C" }, "integration@example.com", " ", "docs", null, "refusedLogin");
		// A blank password fails the login, and the output folder is never created.
		assertFalse(Files.exists(Paths.get(DIR, "refusedLogin")));
	}

	@Test
	void attachmentBodyById() {
		Attachment a = attach("001X", "x.pdf", "body x");
		assertArrayEquals("body x".getBytes(), Copy_of_S3_routines.getAttachment(connection, a.getId()));
		assertArrayEquals("body x".getBytes(), S3_routines.getAttachment(connection, a.getId()));
		// An unknown attachment id gives null instead of an exception.
		assertNull(Copy_of_S3_routines.getAttachment(connection, "00P_unknown"));
	}

	@Test
	void documentTypeFromLookupFile() throws Exception {
		Path lookup = tmp.resolve("doctypes.csv");
		Files.write(lookup, Arrays.asList("Birth Certificate,Birth Record", "Transcript,Academic Transcript"));
		// Lookup rows are keyword, then type. Matching ignores case and treats underscores and
		// hyphens like spaces, so scan_BIRTH-certificate_1.pdf finds Birth Certificate.
		assertEquals("Birth Record", S3_routines.getdoctype("scan_BIRTH-certificate_1.pdf", lookup.toString()));
		assertEquals("Academic Transcript", S3_routines.getdoctype("Transcript 2.pdf", lookup.toString()));
		// A name that matches no keyword falls back to Other Miscellaneous Documents.
		assertEquals("Other Miscellaneous Documents", S3_routines.getdoctype("passport.pdf", lookup.toString()));
		assertEquals("Academic Transcript", Copy_of_S3_routines.getdoctype("final Transcript.pdf", lookup.toString()));
		assertEquals("Other Miscellaneous Documents", Copy_of_S3_routines.getdoctype("passport.pdf", lookup.toString()));
	}
}
