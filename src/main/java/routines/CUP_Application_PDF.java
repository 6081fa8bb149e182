/*
 * Draws an application form into a PDF at the given path. renderMaptoPDF opens an A4 document and
 * attaches a HeaderFooter page event. It then writes a centred title, today's date and a fixed
 * list of labelled values taken from the caller's map. A closing notice, a link line and a
 * right-aligned footer follow. All text is placed at absolute coordinates, so long values do not
 * wrap and no new page is started. HeaderFooter stamps "Page N" at the end of each page.
 */
package routines;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.Rectangle;

public class CUP_Application_PDF {

	static class HeaderFooter extends PdfPageEventHelper {
		/** The font used for the page numbers. */
		protected BaseFont footerFont;

		/**
		 * The footer font is loaded once per helper and reused for every page it stamps.
		 */
		HeaderFooter() {
			footerFont = FontFactory.getFont(FontFactory.TIMES_ROMAN, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED)
					.getBaseFont();
		}

		/**
		 * Write the page number at the bottom of every page.
		 * 
		 * @param writer   the writer
		 * @param document the document
		 */
		public void onEndPage(PdfWriter writer, Document document) {
			PdfContentByte cb = writer.getDirectContent();
			Rectangle page = document.getPageSize();
			cb.beginText();
			cb.setFontAndSize(footerFont, 8);
			// The page number is centred horizontally, 15 points above the bottom edge of the
			// page.
			cb.showTextAligned(PdfContentByte.ALIGN_CENTER, "Page " + writer.getPageNumber(), page.getWidth() / 2,
					page.getBottom() + 15, 0);
			cb.endText();
		}
	}

	public static String logo = "";

	public static void renderMaptoPDF(HashMap<String, Object> map, String pdfFilePath, String accountName,
			String contactName) throws DocumentException, IOException, FileNotFoundException {

		Document document = new Document(PageSize.A4, 15, 15, 10, 10);
		// The writer binds the document to a new output stream at pdfFilePath; an existing file at
		// that path is replaced.
		PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFilePath));

		// invoke header and footer
		writer.setPageEvent(new HeaderFooter());
		document.open();

		// set title of document and footer text
		String head = "Application Form";
		// With accountName "A1" and contactName "C2", the footer reads "EP.A1.C2".
		String rightFooter = "EP." + accountName + "." + contactName;

		DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		Date date = new Date();
		// The pattern gives a two-digit day and month and a four-digit year, separated by hyphens.
		String todayDate = dateFormat.format(date);

		// Font setting for title, labels and values
		BaseFont titleFont = FontFactory.getFont(FontFactory.TIMES_BOLD, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED)
				.getBaseFont();
		BaseFont headingFont = FontFactory.getFont(FontFactory.TIMES_BOLD, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED)
				.getBaseFont();
		BaseFont contentFont = FontFactory.getFont(FontFactory.TIMES_ROMAN, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED)
				.getBaseFont();

		PdfContentByte cb = writer.getDirectContent();
		Rectangle page = document.getPageSize();
		// Labels sit 50 points in from the left edge and values 180 points further right; on A4
		// (842 points tall) y starts at 782.
		float left = page.getLeft() + 50;
		float valueLeft = left + 180;
		float y = page.getTop() - 60;

		cb.beginText();

		// Add Heading to PDF
		cb.setFontAndSize(titleFont, 14);
		cb.showTextAligned(PdfContentByte.ALIGN_CENTER, head, page.getWidth() / 2, y, 0);
		y -= 30;

		// Add Date to PDF
		cb.setFontAndSize(contentFont, 8);
		cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "Date: ", left, y, 0);
		cb.showTextAligned(PdfContentByte.ALIGN_LEFT, todayDate, valueLeft, y, 0);
		y -= 20;

		// Add the application fields with their values from the map
		String[] labels = { "Application Status", "Application Date", "Author", "Author. Rates", "Country of Birth",
				"Country of residence", "Vat Rate", "Vat Number", "Telephone No", "Type of Agent", "Address Line 1",
				"Address Line 2", "Contact Name", "Cromwell Terods", "Royalty Term", "Terns And Conditions",
				"Authorised Signature" };
		for (String label : labels) {
			// Keys must match the labels exactly; a missing key or null value prints an empty
			// string.
			Object value = map.get(label);
			cb.setFontAndSize(headingFont, 8);
			cb.showTextAligned(PdfContentByte.ALIGN_LEFT, label, left, y, 0);
			cb.setFontAndSize(contentFont, 8);
			cb.showTextAligned(PdfContentByte.ALIGN_LEFT, value == null ? "" : value.toString(), valueLeft, y, 0);
			// Trace: the title leaves y at 752 and the date at 732, so the 17 labels run down to
			// 476 and end with y at 460.
			y -= 16;
		}

		// Add Last std information to PDF
		y -= 20;
		cb.setFontAndSize(contentFont, 8);
		cb.showTextAligned(PdfContentByte.ALIGN_CENTER,
				"Example Press Ltd is authorised and regulated by the Financial Conduct Authority for consumer credit activities (FRN: 000000).",
				page.getWidth() / 2, y, 0);
		y -= 12;
		// Only the part after the last "/" is kept, so "out/app.pdf" gives "app.pdf"; with no "/",
		// lastIndexOf is -1 and the whole path is used.
		cb.showTextAligned(PdfContentByte.ALIGN_LEFT,
				"www.press.example/contracts/" + pdfFilePath.substring(pdfFilePath.lastIndexOf("/") + 1), left, y, 0);

		// footer text
		cb.showTextAligned(PdfContentByte.ALIGN_RIGHT, rightFooter, page.getRight() - 50, page.getBottom() + 15, 0);

		cb.endText();

		// Closing finishes the page, which fires onEndPage for the page number, and writes the
		// file.
		document.close();
	}
}
