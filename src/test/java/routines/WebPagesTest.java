/*
 * Serves fixed HTML pages from a local HTTP server and checks that the scraping routines read book
 * and package details and turn HTML into text. serve() starts one server on a free loopback port
 * before all tests, url() builds addresses on that port, and stop() shuts the server down after
 * them. PAGES is filled once in the static block and read by the handler on each request; any
 * unknown path gets a 404 with a short body.
 */
package routines;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class WebPagesTest {
	static HttpServer server;
	static final Map<String, String> PAGES = new HashMap<>();

	static {
		PAGES.put("/book", "<html><body><h1 itemprop=name>Persuasion</h1><span itemprop=author>Jane Austen</span>"
				+ "<span itemprop=publisher>John Murray</span><a itemprop=about>Fiction</a><a itemprop=about>Romance</a></body></html>");
		PAGES.put("/book-without-publisher", "<html><body><h1 itemprop=name>Emma</h1><span itemprop=author>Jane Austen</span></body></html>");
		PAGES.put("/package", "<html><body><div class=relatedpkg><div class=technote-left>NDC: 0002-1433-80</div></div>"
				+ "<div class=technote-info><div class=info><table><tr><td>Packager: Eli Lilly</td>"
				+ "<td>Product Type: HUMAN PRESCRIPTION DRUG</td></tr></table></div></div>"
				+ "<div class=technote-right><table><tr><td>NDC: 0002-1433</td></tr></table></div></body></html>");
		// This is the package page with an empty cell after the product type and an extra row
		// holding an empty cell. It is built from /package, so that page must be put first, and
		// the routine is expected to ignore both additions.
		PAGES.put("/package-with-blank-cells", PAGES.get("/package").replace("DRUG</td>", "DRUG</td><td> </td>")
				.replace("0002-1433</td></tr>", "0002-1433</td></tr><tr><td></td></tr>"));
	}

	@BeforeAll
	static void serve() throws Exception {
		// Port 0 lets the system choose a free port; url() reads the chosen port back, so nothing
		// in the tests depends on a fixed number.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String page = PAGES.get(exchange.getRequestURI().getPath());
			byte[] body = (page == null ? "not found" : page).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			// The body length is sent with the headers, so exactly that many bytes must follow
			// before close().
			exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@AfterAll
	static void stop() {
		// A delay of 0 stops the server at once, without waiting for open exchanges to finish.
		server.stop(0);
	}

	static String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Test
	void bookDetails() {
		HashMap<String, String> book = Book_Detail.getBookDetails(url("/book"));
		assertEquals("Persuasion", book.get("title"));
		assertEquals("Jane Austen", book.get("authorname"));
		assertEquals("John Murray", book.get("publishers"));
		// The about links are expected to be joined into exactly this string, pipes and spacing
		// included.
		assertEquals("| Fiction |Romance |", book.get("subject"));
		assertEquals("Persuasion", Book_Detail.getBookTitle(url("/book")));
		// A page without a publisher is expected to give an empty map rather than a partial one,
		// and a 404 page gives a null title.
		assertTrue(Book_Detail.getBookDetails(url("/book-without-publisher")).isEmpty());
		assertNull(Book_Detail.getBookTitle(url("/missing")));
	}

	@Test
	void packageDetailsAndTheirTwin() {
		HashMap<String, String> details = Copy_of_PackageDetails.getPackageDetails(url("/package"));
		assertEquals("0002-1433-80", details.get("LABEL_DESC"));
		// Cell values may carry padding, hence trim(), while LABEL_DESC is expected to match
		// exactly.
		assertEquals("Eli Lilly", details.get("LABELER").trim());
		assertEquals("HUMAN PRESCRIPTION DRUG", details.get("CATEGORY").trim());
		assertEquals("0002-1433", details.get("PRODUCT_NDC").trim());
		// PackageDetails and its copy must agree key for key on the same page.
		assertEquals(details, PackageDetails.getPackageDetails(url("/package")));
		assertEquals(details, Copy_of_PackageDetails.getPackageDetails(url("/package-with-blank-cells")));
	}

	@Test
	void htmlToText() {
		// Tags and the title in the head are dropped, and runs of whitespace, the newline
		// included, collapse to one space.
		assertEquals("Title Some bold text.", ConverthtmltoText.html2text("<html><head><title>T</title></head>"
				+ "<body><h1>Title</h1>\n<p>Some <b>bold</b>   text.</p></body></html>"));
	}
}
