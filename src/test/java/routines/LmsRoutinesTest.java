/*
 * Feeds import status JSON built from the STATUS template through LMSObjectHandler and checks the
 * filled LMSObject. It also builds the HTML report from several parsed objects and reads
 * enrollment term ids from a file. The parse helper sets the source row count and file type before
 * parsing, and the report's percentages come from that count together with the parsed counts.
 */
package routines;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTimeZone;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LmsRoutinesTest {
	/**
	 * The placeholders are, in order: workflow state, counts key, count, and extra JSON text
	 * spliced in just before the closing brace. That extra text must start with a comma when it is
	 * not empty.
	 */
	static final String STATUS = "{\"id\": 77, \"created_at\": \"2026-11-02T14:00:00Z\", \"ended_at\": \"2026-11-02T14:01:30Z\","
			+ " \"workflow_state\": \"%s\", \"progress\": 100, \"data\": {\"import_type\": \"instructure_csv\","
			+ " \"supplied_batches\": [\"user\"], \"counts\": {\"%s\": %d}}%s}";

	static LMSObject parse(String state, String table, int count, String extra, int sourceCount) throws Exception {
		LMSObject lms = new LMSObject();
		lms.setsourceFileCount(sourceCount);
		lms.setSourceFileType("Users");
		return new LMSObjectHandler(lms).jsonToLMSResponse(String.format(STATUS, state, table, count, extra));
	}

	@Test
	void importStatusToObject() throws Exception {
		LMSObject lms = parse("imported_with_messages", "users", 40, ", \"processing_warnings\": [[\"users.csv\", \"w1\"], [\"users.csv\", \"w2\"]],"
				+ " \"processing_errors\": [[\"users.csv\", \"e1\"], [\"bad\"]], \"updated_at\": \"2026-11-02T14:30:00Z\"", 40);
		assertEquals(77, lms.getRequestId());
		assertEquals("2026-11-02T14:01:30", lms.getImportEndedAt().toString("yyyy-MM-dd'T'HH:mm:ss"));
		assertEquals("2026-11-02T14:30:00", lms.getImportUpdatedAt().toString("yyyy-MM-dd'T'HH:mm:ss"));
		// Duration is the number of seconds between created_at and ended_at, so one minute thirty
		// gives 90.
		assertEquals(90L, lms.getDuration());
		assertEquals("instructure_csv", lms.getImportType());
		assertEquals(Integer.valueOf(40), lms.getCounts().get("users"));
		assertTrue(lms.jobCompleted());
		assertTrue(lms.hasWarnings() && lms.hasErrors());
		assertEquals("w1^w2", lms.getProcessingWarningsasString());
		// Warnings are joined with ^, and the error entry with only one element is left out,
		// leaving e1.
		assertEquals("e1", lms.getProcessingErrorsasString());

		assertThrows(IllegalArgumentException.class,
				() -> new LMSObjectHandler(new LMSObject()).jsonToLMSResponse("{\"unexpected_field\": 1}"));

		// each handler fills its own object, whatever other handlers were made since
		LMSObject first = new LMSObject();
		LMSObjectHandler handler = new LMSObjectHandler(first);
		new LMSObjectHandler(new LMSObject());
		assertSame(first, handler.jsonToLMSResponse("{\"id\": 5}"));
		assertEquals(5, first.getRequestId());
	}

	@Test
	void timesEndingInZAreUtcInAnyZone() throws Exception {
		DateTimeZone zone = DateTimeZone.getDefault();
		DateTimeZone.setDefault(DateTimeZone.forID("America/Los_Angeles"));
		// The default zone is switched to Los Angeles and restored in finally. A time ending in Z
		// must still parse to the same instant, and other tests keep their zone.
		try {
			assertEquals(Instant.parse("2026-11-02T14:01:30Z").toEpochMilli(),
					parse("imported", "users", 1, "", 1).getImportEndedAt().getMillis());
		} finally {
			DateTimeZone.setDefault(zone);
		}
	}

	@Test
	void htmlReportPutsEachFileInItsTable() throws Exception {
		ConcurrentHashMap<String, LMSObject> files = new ConcurrentHashMap<>();
		files.put("users.csv", parse("imported", "users", 37, "", 40));
		files.put("sections.csv", parse("imported_with_messages", "sections", 5, ", \"processing_warnings\": [[\"sections.csv\", \"w\"]]", 5));
		files.put("terms.csv", parse("failed_with_messages", "terms", 0, ", \"processing_errors\": [[\"terms.csv\", \"e\"]]", 3));
		String html = LMSHTMLReport.createHTMLString(files, "errors.xlsx", "", 0L);

		String success = html.substring(html.indexOf("Successful Imports"), html.indexOf("Imports with Warnings"));
		String warnings = html.substring(html.indexOf("Imports with Warnings"), html.indexOf("Failed Imports"));
		String failures = html.substring(html.indexOf("Failed Imports"));
		// The report is cut at its three headings, which must appear in this order. 37 imported of
		// 40 source rows gives 92.5%, 5 of 5 gives 100%, and 0 of 3 gives 0%.
		assertTrue(success.contains("users.csv") && success.contains("92.5%"), success);
		assertFalse(success.contains("sections.csv") || success.contains("terms.csv"));
		assertTrue(warnings.contains("sections.csv") && warnings.contains("100%") && !warnings.contains("users.csv"));
		// The error file name appears inside HTML-escaped angle brackets.
		assertTrue(failures.contains("terms.csv") && failures.contains("0%") && failures.contains("&lt;errors.xlsx&gt;"));
		assertTrue(html.contains("Import time: 31 December, 1969 16:00:00 PST"), html);
		assertEquals(html, LMSHTMLReport.createHTMLString(files, "errors.xlsx", "", 0L), "the next report holds only its own rows");
	}

	@Test
	void enrollmentTermIdsFromFile(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("terms.json");
		Files.write(file, "{\"enrollment_terms\": [{\"id\": 11, \"name\": \"Fall\"}, {\"id\": 12}]}".getBytes());
		assertEquals(Arrays.asList(11L, 12L), parseLMSResponse.jsonToLMSResponse(file.toString()));
		Files.write(file, "{\"enrollment_terms\": [{\"id\": 13}]}".getBytes());
		// Reading the rewritten file gives only the new id, so nothing carries over from the
		// earlier read. The term without a name is still listed.
		assertEquals(Arrays.asList(13L), parseLMSResponse.jsonToLMSResponse(file.toString()));
	}
}
