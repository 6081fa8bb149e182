/*
 * Turns a map of per-file import results into one HTML document with a header and result tables.
 * createHTMLString clears the four shared static builders and then calls createSections.
 * createSections walks the entries in file-name order, works out target and actual counts and a
 * load ratio for each, and appends table rows to the success, warning and failure builders.
 * createHTMLString then writes the stylesheet, the header table with the import time, and a table
 * around each builder that received rows. Strings taken from the entries pass through escapeHtml
 * before they enter the markup.
 */
package routines;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Builds an HTML import report from per-file LMSObject results. The report has a header, then
 * success, warning and failure tables, each shown only when it has rows. The builders are static
 * and emptied at the start of each report.
 */
public class LMSHTMLReport {
	/**
	 * Receives the whole document. Because it is static, every call reuses one instance, and the
	 * result handed back is the String from toString at the end.
	 */
	static StringBuilder sbuilder = new StringBuilder("");
	/**
	 * Row builders filled only by createSections and read afterwards by createHTMLString. Each
	 * holds bare tr elements, and its header and closing tags are added later.
	 */
	static StringBuilder successBlock = new StringBuilder("");
	static StringBuilder failureBlock = new StringBuilder("");
	static StringBuilder warningBlock = new StringBuilder("");

	/**
	 * Returns the finished HTML string. startDateTime is an instant in epoch milliseconds, turned
	 * into the import time shown in the header. attachment_name and the file type of each entry
	 * appear only in the problem column of warning and failure rows.
	 */
	public static String createHTMLString(ConcurrentHashMap<String, LMSObject> lmsobjects, String attachment_name, String image_file_loc, Long startDateTime){

		// All four resets must come before createSections. Without them, rows and markup from the
		// previous report would stay at the front of the builders and be emitted again.
		sbuilder.setLength(0);
		successBlock.setLength(0);
		failureBlock.setLength(0);
		warningBlock.setLength(0);
		// Must run before the emptiness checks further down, since those checks decide which
		// tables to write.
		createSections(lmsobjects,attachment_name);
		// Joda-Time pattern giving day without padding, full month name, four-digit year, 24-hour
		// time and a short zone name such as PST or PDT.
		DateTimeFormatter fmt = DateTimeFormat.forPattern("d MMMM, yyyy HH:mm:ss z");
		
		sbuilder.append("<!doctype html>");
		sbuilder.append("<html>");
		// Classes come in pairs per section. Names ending in h style header cells, names ending in
		// c style data cells or their containers, and bare names style the inner div text.
		// Successes use the green a148 set, warnings the yellow a369 set and failures the red a296
		// set.
		sbuilder.append("<style type=\"text/css\">");
		sbuilder.append(".a92 {border: 1pt none Black; border-bottom: 1pt none Black; border-left: 1pt none Black; border-right: 1pt none Black; border-top: 1pt none Black; background-color: Transparent;}");
		sbuilder.append(".a43c {vertical-align: top; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border: 2pt none Black; border-bottom: 2pt solid #e24307; border-left: 2pt none Black; border-right: 2pt none Black; border-top: 2pt none Black; background-color: Transparent; text-align: left;}");
		sbuilder.append(".a45c {padding-left: 0pt; padding-top: 0pt; padding-right: 0pt; padding-bottom: 0pt; border: 2pt none Black; border-bottom: 2pt solid #e24307; border-left: 2pt none Black; border-right: 2pt none Black; border-top: 2pt none Black;}");
		sbuilder.append(".a53c {vertical-align: top; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border: 2pt none #e24307; border-bottom: 2pt solid #e24307; border-left: 2pt none #e24307; border-right: 2pt none #e24307; border-top: 2pt none #e24307; background-color: Transparent; text-align: center;}");
		sbuilder.append(".a53 {word-wrap: break-word; white-space: pre-wrap; WIDTH: 99%; overflow-x: hidden; font-style: normal; font-family: 'Segoe UI'; font-size: 18pt; font-weight: 700; text-decoration: none; color: #56565a; direction: ltr; unicode-bidi: normal; writing-mode: lr-tb; layout-flow: horizontal; vertical-align: top; text-align: left;}");
		sbuilder.append(".a58c {vertical-align: top; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border: 2pt none #e24307; border-bottom: 2pt solid #e24307; border-left: 2pt none #e24307; border-right: 2pt none #e24307; border-top: 2pt none #e24307; background-color: Transparent; text-align: left;}");
		sbuilder.append(".a63c {vertical-align: middle; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border: 1pt none Black; border-bottom: 1pt none Black; border-left: 1pt none Black; border-right: 1pt none Black; border-top: 1pt none Black; background-color: Transparent; text-align: center;}");
		sbuilder.append(".a75c {vertical-align: middle; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border: 1pt none Black; border-bottom: 1pt none Black; border-left: 1pt none Black; border-right: 1pt none Black; border-top: 1pt none Black; background-color: Transparent; text-align: left;}");
		sbuilder.append(".a75 {word-wrap: break-word; white-space: pre-wrap; WIDTH: 99%; overflow-x: hidden; font-style: normal; font-family: 'Segoe UI'; font-size: 9pt; font-weight: 700; text-decoration: none; color: #56565a; direction: ltr; unicode-bidi: normal; writing-mode: lr-tb; layout-flow: horizontal; vertical-align: middle; text-align: left;}");
		sbuilder.append(".a130 {word-wrap: break-word; white-space: pre-wrap; WIDTH: 99%; overflow-x: hidden; font-style: normal; font-family: 'Segoe UI'; font-size: 14pt; font-weight: 700; text-decoration: none; color: Black; direction: ltr; unicode-bidi: normal; writing-mode: lr-tb; layout-flow: horizontal; vertical-align: middle; text-align: left;}");
		sbuilder.append(".a139c {vertical-align: middle; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border: 1pt none Black; border-bottom: 1pt none Black; border-left: 1pt none Black; border-right: 1pt none Black; border-top: 1pt none Black; background-color: #93bc3b; text-align: left;}");
		sbuilder.append(".a139 {word-wrap: break-word; white-space: pre-wrap; WIDTH: 99%; overflow-x: hidden; font-style: italic; font-family: 'Segoe UI'; font-size: 9pt; font-weight: 400; text-decoration: none; color: Black; direction: ltr; unicode-bidi: normal; writing-mode: lr-tb; layout-flow: horizontal; vertical-align: middle; text-align: left;}");
		sbuilder.append(".a148h {vertical-align: middle; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border-bottom: 1pt solid Black; border-left: 1pt solid Black; border-right: 1pt solid Black; border-top: 1pt solid Black; background-color: #93bc3b; text-align: center;}");
		sbuilder.append(".a148c {vertical-align: middle; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border-bottom: 1pt solid Black; border-left: 1pt solid Black; border-right: 1pt solid Black; border-top: 1pt solid Black; background-color: #dff2ab; text-align: center;}");
		sbuilder.append(".a148 {word-wrap: break-word; white-space: pre-wrap; WIDTH: 99%; overflow-x: hidden; font-style: normal; font-family: 'Segoe UI'; font-size: 9pt; font-weight: 700; text-decoration: none; color: Black; direction: ltr; unicode-bidi: normal; writing-mode: lr-tb; layout-flow: horizontal; vertical-align: middle; text-align: center;}");
		sbuilder.append(".a149 {word-wrap: break-word; white-space: pre-wrap; WIDTH: 99%; overflow-x: hidden; font-style: normal; font-family: 'Segoe UI'; font-size: 9pt; font-weight: 400; text-decoration: none; color: Black; direction: ltr; unicode-bidi: normal; writing-mode: lr-tb; layout-flow: horizontal; vertical-align: middle; text-align: center;}");
		sbuilder.append(".a270c {vertical-align: top; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border: 1pt none Black; border-bottom: 1pt none Black; border-left: 1pt none Black; border-right: 1pt none Black; border-top: 1pt none Black; background-color: Transparent; text-align: left;}");
		sbuilder.append(".a270 {word-wrap: break-word; white-space: pre-wrap; WIDTH: 99%; overflow-x: hidden; font-style: normal; font-family: 'Segoe UI'; font-size: 14pt; font-weight: 700; text-decoration: none; color: Black; direction: ltr; unicode-bidi: normal; writing-mode: lr-tb; layout-flow: horizontal; vertical-align: top; text-align: left;}");
		sbuilder.append(".a286c {vertical-align: top; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border: 1pt none Black; border-bottom: 1pt none Black; border-left: 1pt none Black; border-right: 1pt none Black; border-top: 1pt none Black; background-color: #ef8e8e; text-align: left;}");
		sbuilder.append(".a286 {word-wrap: break-word; white-space: pre-wrap; WIDTH: 99%; overflow-x: hidden; font-style: italic; font-family: 'Segoe UI'; font-size: 9pt; font-weight: 400; text-decoration: none; color: Black; direction: ltr; unicode-bidi: normal; writing-mode: lr-tb; layout-flow: horizontal; vertical-align: top; text-align: left;}");
		sbuilder.append(".a296h {vertical-align: middle; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border-bottom: 1pt solid Black; border-left: 1pt solid Black; border-right: 1pt solid Black; border-top: 1pt solid Black; background-color: #ef8e8e; text-align: center;}");
		sbuilder.append(".a296c {vertical-align: middle; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border-bottom: 1pt solid Black; border-left: 1pt solid Black; border-right: 1pt solid Black; border-top: 1pt solid Black; background-color: #f6d7d7; text-align: center;}");
		sbuilder.append(".a341c {vertical-align: middle; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border: 1pt none Black; border-bottom: 1pt none Black; border-left: 1pt none Black; border-right: 1pt none Black; border-top: 1pt none Black; background-color: Transparent; text-align: left;}");
		sbuilder.append(".a341 {word-wrap: break-word; white-space: pre-wrap; WIDTH: 99%; overflow-x: hidden; font-style: normal; font-family: 'Segoe UI'; font-size: 14pt; font-weight: 700; text-decoration: none; color: Black; direction: ltr; unicode-bidi: normal; writing-mode: lr-tb; layout-flow: horizontal; vertical-align: middle; text-align: left;}");
		sbuilder.append(".a355c {vertical-align: middle; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border: 1pt none Black; border-bottom: 1pt none Black; border-left: 1pt none Black; border-right: 1pt none Black; border-top: 1pt none Black; background-color: #ffe859; text-align: left;}");
		sbuilder.append(".a355 {word-wrap: break-word; white-space: pre-wrap; WIDTH: 99%; overflow-x: hidden; font-style: italic; font-family: 'Segoe UI'; font-size: 9pt; font-weight: 400; text-decoration: none; color: Black; direction: ltr; unicode-bidi: normal; writing-mode: lr-tb; layout-flow: horizontal; vertical-align: middle; text-align: left;}");
		sbuilder.append(".a369h {vertical-align: middle; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border-bottom: 1pt solid Black; border-left: 1pt solid Black; border-right: 1pt solid Black; border-top: 1pt solid Black; background-color: #ffe859; text-align: center;}");
		sbuilder.append(".a369c {vertical-align: middle; padding-left: 2pt; padding-top: 2pt; padding-right: 2pt; padding-bottom: 2pt; border-bottom: 1pt solid Black; border-left: 1pt solid Black; border-right: 1pt solid Black; border-top: 1pt solid Black; background-color: #fff5ca; text-align: center;}");
		sbuilder.append("* {box-sizing: border-box}");
		// Sets font size to zero so that spacer cells holding only a non-breaking space do not
		// grow with the text height.
		sbuilder.append(".r14 {font-size: 0pt}");
		sbuilder.append("</style>");
		sbuilder.append("<body>");

		// Fixed-width layout table for the title and the import time, written unconditionally,
		// even when every result table ends up empty.
		sbuilder.append("<table CELLSPACING=\"0\" CELLPADDING=\"0\" COLS=\"6\" BORDER=\"0\" style=\"border-collapse:collapse;WIDTH:310.36mm;min-width: 310.36mm;\" class=\"a92\">");
		sbuilder.append("<tr VALIGN=\"top\">");
		sbuilder.append("<td style=\"HEIGHT:10.54mm;\" class=\"a43c r14\">&nbsp;</td>");
		// The cid: source resolves only when the HTML is sent in a MIME message that carries an
		// inline part with that Content-ID. Otherwise the onerror handler marks the image and the
		// alt text shows.
		sbuilder.append("<td class=\"a45c\"><img onerror=\"this.errored=true;\" SRC=\"cid:EMAIL_IMAGE_HEADER\" alt=\"ExampleCorp Inc.\"/></td>");
		sbuilder.append("<td COLSPAN=\"2\" class=\"a53c\"><div class=\"a53\">ExampleClient - ExampleCorp LMS Data Import Report</div></td>");
		sbuilder.append("<td class=\"a58c r14\">&nbsp;</td>");
		sbuilder.append("</tr>");
		sbuilder.append("<tr VALIGN=\"top\">");
		sbuilder.append("<td style=\"HEIGHT:6.35mm;\" class=\"a63c r14\">&nbsp;</td>");

		// The instant is read as epoch milliseconds and then moved to the Pacific time zone, so
		// the header shows Pacific wall-clock time whatever the default zone of the JVM.
		DateTime starttime =  new DateTime(startDateTime);		
		DateTimeZone dtZone = DateTimeZone.forID("America/Los_Angeles");
		DateTime pstTime  = starttime.withZone(dtZone);
		

		sbuilder.append("<td class=\"a63c r14\"><div class=\"a75\">" + "Import time: " + pstTime.toString(fmt) + "</div></td>");
		sbuilder.append("<td class=\"a63c r14\">&nbsp;</td>");

		sbuilder.append("<td class=\"a75c\">&nbsp;</td>");
		sbuilder.append("<td class=\"a75c\">&nbsp;</td>");
		sbuilder.append("<td class=\"a75c\">&nbsp;</td>");
		sbuilder.append("</tr>");
		sbuilder.append("</table>");
		
		// The success table appears only when createSections appended at least one row. Its header
		// row has eight cells, and every row in successBlock must have the same count.
		if(successBlock != null && !successBlock.toString().equals("")){
			sbuilder.append("<table CELLSPACING=\"0\" CELLPADDING=\"0\" COLS=\"8\" BORDER=\"0\" style=\"border-collapse:collapse;WIDTH:192.91mm;min-width: 192.91mm;\" class=\"a92\">");	
			sbuilder.append("<tr VALIGN=\"top\">");
			sbuilder.append("<td COLSPAN=\"8\" style=\"HEIGHT:11.64mm;\" class=\"a75c\"><div class=\"a130\">Successful Imports</div></td>");
			sbuilder.append("</tr>");
			sbuilder.append("<tr VALIGN=\"top\">");
			sbuilder.append("<td COLSPAN=\"8\" style=\"HEIGHT:3.70mm;\" class=\"a139c\"><div class=\"a139\">The following files were uploaded successfully</div></td>");
			sbuilder.append("</tr>");	
			sbuilder.append("<tr VALIGN=\"top\">");
			sbuilder.append("<td style=\"HEIGHT:6.35mm;\" class=\"a148h\"><div class=\"a148\">SNo</div></td>");
			sbuilder.append("<td class=\"a148h\"><div class=\"a148\">RequestId</div></td>");
			sbuilder.append("<td class=\"a148h\"><div class=\"a148\">FileName</div></td>");
			sbuilder.append("<td class=\"a148h\"><div class=\"a148\">Target Count</div></td>");
			sbuilder.append("<td class=\"a148h\"><div class=\"a148\">Actual Count</div></td>");
			sbuilder.append("<td class=\"a148h\"><div class=\"a148\">Load Ratio</div></td>");
			sbuilder.append("<td class=\"a148h\"><div class=\"a148\">Duration (in sec)</div></td>");
			sbuilder.append("<td class=\"a148h\"><div class=\"a148\">Status</div></td>");			
			sbuilder.append("</tr>");	
			// The rows are inserted between the fixed header rows and the closing table tag. Their
			// serial numbers were assigned in file-name order during createSections.
			sbuilder.append(successBlock.toString());
			sbuilder.append("</table>");
			sbuilder.append("<br>");
			sbuilder.append("<br>");
		}


		// The warning table has nine columns, one more than the success table, for the problem
		// description. Each width attribute here has to stay matched to the row cells built in
		// createSections.
		if(warningBlock != null && !warningBlock.toString().equals("")){
			sbuilder.append("<table CELLSPACING=\"0\" CELLPADDING=\"0\" COLS=\"9\" BORDER=\"0\" style=\"border-collapse:collapse;WIDTH:301.66mm;min-width: 301.66mm;\" class=\"a92\">");	
			sbuilder.append("<tr VALIGN=\"top\">");
			sbuilder.append("<td COLSPAN=\"9\" style=\"HEIGHT:11.64mm;\" class=\"a341c\"><div class=\"a341\">Imports with Warnings</div></td>");
			sbuilder.append("</tr>");
			sbuilder.append("<tr VALIGN=\"top\">");
			sbuilder.append("<td COLSPAN=\"9\" style=\"HEIGHT:3.70mm;\" class=\"a355c\"><div class=\"a355\">The following files were processed with warnings</div></td>");
			sbuilder.append("</tr>");	

			sbuilder.append("<tr VALIGN=\"top\">");
			sbuilder.append("<td width=\"34\" class=\"a369h\"><div class=\"a148\">SNo</div></td>");
			sbuilder.append("<td width=\"68\" class=\"a369h\"><div class=\"a148\">RequestId</div></td>");
			sbuilder.append("<td width=\"187\" class=\"a369h\"><div class=\"a148\">FileName</div></td>");
			sbuilder.append("<td width=\"91\" class=\"a369h\"><div class=\"a148\">Target Count</div></td>");
			sbuilder.append("<td width=\"92\" class=\"a369h\"><div class=\"a148\">Actual Count</div></td>");
			sbuilder.append("<td width=\"108\" class=\"a369h\"><div class=\"a148\">Load Ratio</div></td>");
			sbuilder.append("<td width=\"104\" class=\"a369h\"><div class=\"a148\">Duration (in sec)</div></td>");
			sbuilder.append("<td width=\"142\" class=\"a369h\"><div class=\"a148\">Status</div></td>");
			sbuilder.append("<td width=\"314\" class=\"a369h\"><div class=\"a148\">Problem Desc</div></td>");

			sbuilder.append("</tr>");	
			sbuilder.append(warningBlock.toString());
			sbuilder.append("</table>");
			sbuilder.append("<br>");
			sbuilder.append("<br>");
		}

		// Laid out like the warning table but with the red classes. When both blocks have rows, it
		// is written after the warning table.
		if(failureBlock != null && !failureBlock.toString().equals("")){
			sbuilder.append("<table CELLSPACING=\"0\" CELLPADDING=\"0\" COLS=\"9\" BORDER=\"0\" style=\"border-collapse:collapse;WIDTH:301.66mm;min-width: 301.66mm;\" class=\"a92\">");	
			sbuilder.append("<tr VALIGN=\"top\">");
			sbuilder.append("<td COLSPAN=\"9\" style=\"HEIGHT:11.64mm;\" class=\"a270c\"><div class=\"a270\">Failed Imports</div></td>");
			sbuilder.append("</tr>");
			sbuilder.append("<tr VALIGN=\"top\">");
			sbuilder.append("<td COLSPAN=\"9\" style=\"HEIGHT:3.70mm;\" class=\"a286c\"><div class=\"a286\">The following files have not been uploaded due to errors</div></td>");
			sbuilder.append("</tr>");	

			sbuilder.append("<tr VALIGN=\"top\">");
			sbuilder.append("<td width=\"34\" class=\"a296h\"><div class=\"a148\">SNo</div></td>");
			sbuilder.append("<td width=\"68\" class=\"a296h\"><div class=\"a148\">RequestId</div></td>");
			sbuilder.append("<td width=\"187\" class=\"a296h\"><div class=\"a148\">FileName</div></td>");
			sbuilder.append("<td width=\"91\" class=\"a296h\"><div class=\"a148\">Target Count</div></td>");
			sbuilder.append("<td width=\"92\" class=\"a296h\"><div class=\"a148\">Actual Count</div></td>");
			sbuilder.append("<td width=\"108\" class=\"a296h\"><div class=\"a148\">Load Ratio</div></td>");
			sbuilder.append("<td width=\"104\" class=\"a296h\"><div class=\"a148\">Duration (in sec)</div></td>");
			sbuilder.append("<td width=\"142\" class=\"a296h\"><div class=\"a148\">Status</div></td>");
			sbuilder.append("<td width=\"314\" class=\"a296h\"><div class=\"a148\">Problem Desc</div></td>");			
			sbuilder.append("</tr>");	
			sbuilder.append(failureBlock.toString());
			sbuilder.append("</table>");
			sbuilder.append("<br>");
			sbuilder.append("<br>");
		}
		sbuilder.append("Thanks,");
		sbuilder.append("<br>");
		sbuilder.append("ExampleCorp Data Services Team");
		
		sbuilder.append("</body>");
		sbuilder.append("</html>");

		// Returns a new String. Later calls that reset sbuilder do not change the value already
		// returned.
		return sbuilder.toString();
	}

	/**
	 * Converts any value with String.valueOf, so a null argument becomes the text null. It then
	 * replaces the five characters that could break HTML text or a quoted attribute with entities.
	 * For example, a&lt;b becomes a&amp;lt;b. Numbers in the rows are not passed through here,
	 * because they cannot contain these characters.
	 */
	private static String escapeHtml(Object value){
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for(int i = 0; i < text.length(); i++){
			char c = text.charAt(i);
			switch(c){
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				// The apostrophe gets a numeric reference so that the output also works inside
				// single-quoted attributes.
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Appends rows to the shared static blocks without clearing them first. When called on its
	 * own, rows land after any left from an earlier report, so the caller has to reset the blocks,
	 * as createHTMLString does. The three table checks are independent, so one entry can yield a
	 * row in more than one table.
	 */
	public static void  createSections(ConcurrentHashMap<String, LMSObject> concurrentlmsobjects, String attachment_name){

		int successcnt = 0;
		int warningcnt = 0;
		int failurecnt = 0;

		// Copying into a TreeMap gives a snapshot sorted by the natural String order of the keys.
		// Rows and their serial numbers therefore follow the file names alphabetically rather than
		// the hash order of the concurrent map.
		Map<String, LMSObject> lmsobjects = new TreeMap<>(concurrentlmsobjects);
		Iterator<Map.Entry<String, LMSObject>> iterator = lmsobjects.entrySet().iterator();
		while(iterator.hasNext()){			

			Map.Entry<String, LMSObject> entry = iterator.next();
			LMSObject lmsobject = entry.getValue();

			// A copy of the counts map is iterated, so the loop below never walks the object's own
			// map directly.
			HashMap<String, Integer> counts = new HashMap<>(lmsobject.getCounts());
			int actualCnt = 0;

			// The map key is the file name. It is matched against the count keys and shown,
			// escaped, in every row.
			String fileName = entry.getKey();

			// the last count whose key matches the file name wins
			for( Map.Entry<String, Integer> count : counts.entrySet()) {
				// Matching is by substring in either direction. For example, a file named
				// users_a.csv matches a count keyed users, and so does a file named users. A file
				// with no matching key keeps an actual count of 0.
				if(fileName.contains(count.getKey()) || count.getKey().contains(fileName)){
					actualCnt = count.getValue();
				}

			}
			
			// The source file type is used only in the problem text, naming the sheet where
			// details can be found.
			String fileType = lmsobject.getsourceFileType(); 
			int targetCnt = lmsobject.getsourceFileCount();
			
			// Raising the target to the actual count caps the ratio at 100 percent. For example,
			// 120 actual against 100 target becomes 120 of 120, which gives 100% and also
			// satisfies the equality test for success further down.
			if(actualCnt > targetCnt){
				targetCnt = actualCnt;
			}
			
			// Double division never throws. With 0 actual and 0 target the result is NaN. A zero
			// target with a positive actual cannot reach this line, because the step above has
			// already raised the target.
			Double percentage = ((double)actualCnt/targetCnt)*100;
			// The pattern keeps at most two decimals and drops trailing zeros. For example, 2 of 3
			// gives 66.666..., which prints as 66.67, and 95 of 100 prints as 95. The pattern also
			// has no required integer digit, so a ratio below one, such as 0.5, prints as .5.
			DecimalFormat  df = new DecimalFormat("##.##");
			String loadRatio = "0";
			
			// NaN occurs only in the 0 of 0 case. It is shown as the default 0 instead of the
			// symbol DecimalFormat would produce.
			if(!Double.isNaN(percentage)){
				loadRatio = df.format(percentage);
			}
			
			int requestId = lmsobject.getRequestId();
			Long duration = lmsobject.getDuration();
			String status = lmsobject.getWorkflowStatus();
			// These Boolean values are unboxed in the conditions below, and the status has
			// contains and equalsIgnoreCase called on it directly. Each getter must therefore
			// return a non-null value, or the loop throws NullPointerException.
			Boolean haserrors = lmsobject.hasErrors();
			Boolean haswarnings = lmsobject.hasWarnings();


			// A row goes to the failure table when the entry reports errors or its status contains
			// failed. That test is case-sensitive, so a status of FAILED does not match here.
			if((haserrors && haswarnings) || haserrors || status.contains("failed")){				
				failureBlock.append("<tr VALIGN=\"top\">"); 
				// The pre-increment numbers each table's rows from 1 on its own counter, so serial
				// numbers run separately in each table.
				failureBlock.append("<td class=\"a296c\"><div class=\"a149\">" + (++failurecnt) + "</div></td>");      
				failureBlock.append("<td class=\"a296c\"><div class=\"a149\">" + (requestId) + "</div></td>");
				failureBlock.append("<td class=\"a296c\"><div class=\"a149\">" + escapeHtml(fileName) + "</div></td>");
				failureBlock.append("<td class=\"a296c\"><div class=\"a149\">" + (targetCnt) + "</div></td>");
				failureBlock.append("<td class=\"a296c\"><div class=\"a149\">" + (actualCnt) + "</div></td>");
				// The percent sign is added here and not by the formatter, so a ratio of 0 shows
				// as 0%.
				failureBlock.append("<td class=\"a296c\"><div class=\"a149\">" + (loadRatio ) + "%" + "</div></td>");				
				failureBlock.append("<td class=\"a296c\"><div class=\"a149\">" + (duration) + "</div></td>");
				failureBlock.append("<td class=\"a296c\"><div class=\"a149\">" + escapeHtml(status) + "</div></td>");				
				// The file type and attachment name are escaped before they sit inside the b, i
				// and angle-bracket markup. The literal brackets around the attachment name are
				// written as entities, so they display as text.
				failureBlock.append("<td class=\"a296c\"><div class=\"a149\">" + "Please find the errors in <b><i>" + escapeHtml(fileType) + "</i></b> sheet in attachment &lt;" + escapeHtml(attachment_name) + "&gt;" + "</div></td>");				
				failureBlock.append("</tr>");
			}

			// Warnings take precedence over success. An entry that has warnings, or whose status
			// contains imported_with_messages, is listed here and excluded from the success check
			// below, even when its counts match.
			if(haswarnings || status.contains("imported_with_messages")){				
				warningBlock.append("<tr VALIGN=\"top\">");    
				warningBlock.append("<td class=\"a369c\"><div class=\"a149\">" + (++warningcnt) + "</div></td>");      
				warningBlock.append("<td class=\"a369c\"><div class=\"a149\">" + (requestId) + "</div></td>");
				warningBlock.append("<td class=\"a369c\"><div class=\"a149\">" + escapeHtml(fileName) + "</div></td>");
				warningBlock.append("<td class=\"a369c\"><div class=\"a149\">" + (targetCnt) + "</div></td>");
				warningBlock.append("<td class=\"a369c\"><div class=\"a149\">" + (actualCnt) + "</div></td>"); 
				warningBlock.append("<td class=\"a369c\"><div class=\"a149\">" + (loadRatio ) + "%" +"</div></td>");				
				warningBlock.append("<td class=\"a369c\"><div class=\"a149\">" + (duration) + "</div></td>"); 
				warningBlock.append("<td class=\"a369c\"><div class=\"a149\">" + escapeHtml(status) + "</div></td>");
				warningBlock.append("<td class=\"a369c\"><div class=\"a149\">" + "Please find the warnings in <b><i>" + escapeHtml(fileType) + "</i></b> sheet in attachment &lt;" + escapeHtml(attachment_name) + "&gt;" + "</div></td>");
				warningBlock.append("</tr>");
			}

			// This guard is the exact negation of the warning condition above, so the warning and
			// success tables never share an entry. Failure rows are not excluded, however. For
			// example, an entry with errors, no warnings and 10 of 10 rows gets both a failure row
			// and a success row.
			if(!haswarnings && !status.contains("imported_with_messages")){
				// Either test is enough. Equal counts qualify whatever the status, and a status of
				// imported in any letter case qualifies even with a shortfall, such as 90 of 100,
				// shown as 90%. An entry with no warnings, mismatched counts, a different status
				// and no failure condition appears in no table at all.
				if(actualCnt == targetCnt || status.equalsIgnoreCase("imported")){					
					successBlock.append("<tr VALIGN=\"top\">");
					// Only the first data cell sets a height, which fixes the row height for the
					// whole success row.
					successBlock.append("<td style=\"HEIGHT:6.35mm;\" class=\"a148c\"><div class=\"a149\">" + (++successcnt) + "</div></td>");      
					successBlock.append("<td class=\"a148c\"><div class=\"a149\">" + (requestId) + "</div></td>");
					successBlock.append("<td class=\"a148c\"><div class=\"a149\">" + escapeHtml(fileName) + "</div></td>");
					successBlock.append("<td class=\"a148c\"><div class=\"a149\">" + (targetCnt) + "</div></td>");
					successBlock.append("<td class=\"a148c\"><div class=\"a149\">" + (actualCnt) + "</div></td>");
					successBlock.append("<td class=\"a148c\"><div class=\"a149\">" + (loadRatio ) + "%" + "</div></td>");					
					successBlock.append("<td class=\"a148c\"><div class=\"a149\">" + (duration) + "</div></td>");
					successBlock.append("<td class=\"a148c\"><div class=\"a149\">" + escapeHtml(status) + "</div></td>");
					successBlock.append("</tr>");
				}
			}

		}

	}

}
