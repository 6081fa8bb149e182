/*
 * Writes an application's fields to an A4 PDF by drawing text directly on the page: a centred
 * title, the application name and date, then one label and value row per map entry in key order.
 * The Rows helper holds the vertical cursor and starts a new page when it nears the bottom.
 * HeaderFooter passes each page end on to the CUP_Application_PDF footer. One text block stays
 * open from the title to the last row, and Rows closes and reopens it around each page break.
 */
package routines;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

public class NYU_Application_PDF {

	/**
	 * Stamps the page number on every page, as CUP_Application_PDF's footer does.
	 */
	static class HeaderFooter extends CUP_Application_PDF.HeaderFooter {
		HeaderFooter() {
			super();
		}
		
		public void onEndPage(PdfWriter writer, Document document) {
			super.onEndPage(writer, document);
	    }
	}
	
	public static String logo = "";

	/**
	 * Write the application as outputLocation/appName.pdf: a heading with the program, the
	 * application name and today's date, then every map entry in key order as a label and its
	 * value. A collection of School_Attended gives one row per school.
	 */
	public static void renderMaptoPDF(HashMap<String, Object> map, String appName, String outputLocation, String programName) 
			throws DocumentException, IOException, FileNotFoundException 
	{
		Document document = new Document(PageSize.A4, 15, 15, 10, 10);
		PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(outputLocation + '/' + appName + ".pdf"));
		// The page event is registered before the document opens, so it is in place for the end of
		// every page.
		writer.setPageEvent(new HeaderFooter());
		document.open();

		// The day and month are zero-padded, so day 5 of month 3 gives "05-03-" followed by the
		// four-digit year.
		String todayDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		// These are the standard Times fonts in WinAnsi encoding and are not embedded, so
		// characters outside that code page cannot be shown.
		BaseFont titleFont = FontFactory.getFont(FontFactory.TIMES_BOLD, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED)
				.getBaseFont();
		BaseFont contentFont = FontFactory.getFont(FontFactory.TIMES_ROMAN, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED)
				.getBaseFont();

		Rows rows = new Rows(document, writer.getDirectContent(), titleFont, contentFont);
		rows.cb.beginText();
		rows.cb.setFontAndSize(titleFont, 14);
		// The title is centred at half the page width on the starting line. The first row then
		// sits 30 points lower.
		rows.cb.showTextAligned(PdfContentByte.ALIGN_CENTER, programName, rows.page.getWidth() / 2, rows.y, 0);
		rows.y -= 30;
		rows.add("Application", appName);
		rows.add("Date: ", todayDate);
		// This adds a small gap between the heading rows and the field rows.
		rows.y -= 4;

		// Copying into a TreeMap sorts the keys alphabetically and leaves the caller's map
		// unchanged. A null key, which a HashMap allows, makes this copy throw
		// NullPointerException.
		for (Map.Entry<String, Object> entry : new TreeMap<>(map).entrySet()) {
			Object value = entry.getValue();
			// Only the first element decides whether the collection is treated as schools. Every
			// element is then cast, so any element of another type throws ClassCastException.
			if (value instanceof Collection && !((Collection<?>) value).isEmpty()
					&& ((Collection<?>) value).iterator().next() instanceof School_Attended) {
				// The key is written as a header row with an empty value. Each school follows on
				// its own row, indented by four spaces.
				rows.add(entry.getKey(), "");
				for (Object item : (Collection<?>) value) {
					School_Attended school = (School_Attended) item;
					rows.add("    " + school.getSchoolName(), String.join(", ", school.getCollegeCity(),
							school.getCollegeState(), school.getCollegeCountry(), school.getDegree(), school.getCareer(),
							school.getFieldOfStudy(), school.getFromDate() + " - " + school.getToDate()));
				}
			} else {
				// A null value is printed as an empty string instead of "null".
				rows.add(entry.getKey(), value == null ? "" : value.toString());
			}
		}
		// The text block must be ended before the document closes.
		rows.cb.endText();
		document.close();
	}

	/**
	 * Writes label and value rows down the page, going on to a new page at the bottom margin.
	 */
	static class Rows {
		final Document document;
		final PdfContentByte cb;
		final BaseFont labelFont;
		final BaseFont valueFont;
		final Rectangle page;
		final float left;
		float y;

		Rows(Document document, PdfContentByte cb, BaseFont labelFont, BaseFont valueFont) {
			this.document = document;
			this.cb = cb;
			this.labelFont = labelFont;
			this.valueFont = valueFont;
			this.page = document.getPageSize();
			// Labels start 50 points in from the left edge, and values start 180 points further
			// right.
			this.left = page.getLeft() + 50;
			this.y = page.getTop() - 60;
		}

		void add(String label, String value) {
			// below this the page number footer would be overwritten
			if (y < page.getBottom() + 40) {
				// The open text block is ended before the page break and restarted on the new
				// page, where y goes back to the top position.
				cb.endText();
				document.newPage();
				cb.beginText();
				y = page.getTop() - 60;
			}
			cb.setFontAndSize(labelFont, 8);
			cb.showTextAligned(PdfContentByte.ALIGN_LEFT, label, left, y, 0);
			cb.setFontAndSize(valueFont, 8);
			cb.showTextAligned(PdfContentByte.ALIGN_LEFT, value, left + 180, y, 0);
			// Each row is 8-point text on a 16-point step. On A4 (842 points tall, bottom at 0)
			// rows start near y 752, and a row whose y has dropped below 40 goes to a new page.
			y -= 16;
		}
	}
}
