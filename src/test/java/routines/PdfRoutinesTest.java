/*
 * Renders application forms and plain text to PDF and checks them by extracting page text with the
 * com.lowagie reader. Each helper opens its own reader and closes it in finally.
 */
package routines;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

class PdfRoutinesTest {
	@TempDir
	Path dir;

	static String text(Path pdf, int page) throws IOException {
		PdfReader reader = new PdfReader(pdf.toString());
		try {
			// Page numbers start at 1.
			return new PdfTextExtractor(reader).getTextFromPage(page);
		} finally {
			reader.close();
		}
	}

	static int pages(Path pdf) throws IOException {
		PdfReader reader = new PdfReader(pdf.toString());
		try {
			return reader.getNumberOfPages();
		} finally {
			reader.close();
		}
	}

	@Test
	void applicationFormHoldsLabelsValuesAndFooter() throws Exception {
		HashMap<String, Object> map = new HashMap<>();
		map.put("Author", "Jane Austen");
		map.put("Vat Number", "GB123456");
		Path pdf = dir.resolve("form.pdf");
		CUP_Application_PDF.renderMaptoPDF(map, pdf.toString(), "Acme", "Jo");
		String text = text(pdf, 1);
		assertTrue(text.contains("Application Form"), text);
		assertTrue(text.contains("Jane Austen") && text.contains("GB123456") && text.contains("Vat Rate"), text);
		// The footer joins the two trailing arguments with dots and adds the page number. Vat Rate
		// shows as a label although the map holds no such key.
		assertTrue(text.contains("EP.Acme.Jo") && text.contains("Page 1"), text);
	}

	@Test
	void applicationWithSchoolsAttended() throws Exception {
		School_Attended school = new School_Attended();
		school.setSchoolName("Riverside College");
		school.setCollegeCity("Springfield");
		school.setDegree("BA");
		HashMap<String, Object> map = new HashMap<>();
		map.put("First Name", "Ada");
		map.put("Schools Attended", Arrays.asList(school));
		// The second argument names the file, written as app-42.pdf in the given directory, and
		// that id also appears in the page text.
		NYU_Application_PDF.renderMaptoPDF(map, "app-42", dir.toString(), "Graduate Admissions");
		Path pdf = dir.resolve("app-42.pdf");
		String text = text(pdf, 1);
		assertTrue(text.contains("Graduate Admissions") && text.contains("app-42"), text);
		assertTrue(text.contains("First Name") && text.contains("Ada"), text);
		assertTrue(text.contains("Riverside College") && text.contains("Springfield"), text);
		// A HashMap gives no order of its own, so the renderer itself must put the rows in key
		// order.
		assertTrue(text.indexOf("First Name") < text.indexOf("Schools Attended"), "rows in key order");
	}

	@Test
	void applicationRowsGoOnToANewPage() throws Exception {
		HashMap<String, Object> map = new HashMap<>();
		// Keys 100 to 159 all have three digits, so text order matches numeric order and Field 159
		// comes last. Sixty rows overflow one page, and the tail lands on page 2.
		for (int i = 100; i < 160; i++) {
			map.put("Field " + i, "value " + i);
		}
		NYU_Application_PDF.renderMaptoPDF(map, "long", dir.toString(), "Program");
		Path pdf = dir.resolve("long.pdf");
		assertEquals(2, pages(pdf));
		assertTrue(text(pdf, 2).contains("value 159") && text(pdf, 2).contains("Page 2"));
	}

	@Test
	void textToPdf() throws Exception {
		Path pdf = dir.resolve("text.pdf");
		TexttoPDF.createPdf("Hello from a job", pdf.toString());
		assertTrue(text(pdf, 1).contains("Hello from a job"));
	}
}
