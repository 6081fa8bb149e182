import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ConcurrentHashMap;

import routines.LMSHTMLReport;
import routines.LMSObject;
import routines.LMSObjectHandler;

/**
 * A job's-eye example: an LMS import-status JSON through LMSObjectHandler into an LMSObject, then
 * the HTML import report. Arguments: the JSON file, the HTML file to write, the file name the
 * import was about and the number of rows that file held.
 */
public class LmsImportReport {
	/**
	 * Arguments in order: the JSON path, the HTML output path, the imported file's name and its
	 * row count.
	 */
	public static void main(String[] args) throws Exception {
		// The whole file is read at once and decoded as UTF-8, whatever the platform default is.
		String json = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);

		LMSObject status = new LMSObject();
		// A row count that is not an int throws NumberFormatException here, before any file is
		// written.
		status.setsourceFileCount(Integer.parseInt(args[3]));
		status.setSourceFileType("Enrollments");
		new LMSObjectHandler(status).jsonToLMSResponse(json);

		ConcurrentHashMap<String, LMSObject> files = new ConcurrentHashMap<>();
		// The report map is keyed by the imported file's name, and this run puts in a single
		// entry.
		files.put(args[2], status);
		String html = LMSHTMLReport.createHTMLString(files, "import_errors.xlsx", "", System.currentTimeMillis());

		// The page is written as UTF-8 and replaces any existing file at that path.
		Files.write(Paths.get(args[1]), html.getBytes(StandardCharsets.UTF_8));
		System.out.println("Wrote " + args[1] + " (" + status.getWorkflowStatus() + ", " + status.getDuration() + " s)");
	}
}
