/*
 * Checks the string and date helpers of the routines package, often calling two classes that offer
 * the same method and expecting the same answer from both. The tests cover UUIDs made from
 * strings, SSN and number cleaning, null detection, capitalising, date parsing, Salesforce date
 * filters, content sniffing of bytes and printed greetings. Only helloExamples touches global
 * state: it swaps System.out and restores it in a finally block.
 */
package routines;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

class StringDateRoutinesTest {

	@Test
	void uuidsFromStrings() {
		// The same input must give the same UUID from every class that offers it, and a
		// one-character change must give a different one.
		String uuid = StringRoutines.generate_UUID("applicant-42");
		assertEquals(uuid, StringRoutines.generate_UUID("applicant-42"));
		assertEquals(uuid, HotChalkString.generate_UUID("applicant-42"));
		assertNotEquals(uuid, StringRoutines.generate_UUID("applicant-43"));
		// null is hashed as "": MD5("") is d41d8cd98f00b204e9800998ecf8427e
		assertEquals("d41d8cd9-8f00-b204-e980-0998ecf8427e", StringRoutines.generate_UUID(null));
		assertEquals("d41d8cd9-8f00-b204-e980-0998ecf8427e", Generate_UUID.generate_UUID_for_str(""));
		assertEquals(uuid, Generate_UUID.generate_UUID_for_str("applicant-42"));
	}

	@Test
	void ssnAndStringCleaning() {
		// formatSSN is expected to keep exactly nine digits and give null otherwise: 123-45-6789
		// gives 123456789, and the eight-digit 123-45-678 gives null.
		assertEquals("123456789", HotChalkString.formatSSN("123-45-6789"));
		assertEquals("123456789", StringRoutines.formatSSN(" 123 45 6789 "));
		assertNull(HotChalkString.formatSSN("123-45-678"));
		assertNull(StringRoutines.formatSSN("null"));
		// The hyphen forms rebuild 3-2-4 digit groups whatever the separators were (spaces,
		// parentheses, dots), and ten digits give null.
		assertEquals("123-45-6789", HotChalkString.formatSSNwithDash("123 45 6789"));
		assertEquals("123-45-6789", StringRoutines.formatSSNwithHyphen("(123)456789"));
		assertNull(HotChalkString.formatSSNwithDash("1234567890"));
		assertEquals("123-45-6789", StringRoutines.formatSSNwithHyphen("123.45.6789"));
		// The decimal point survives, so $1,234.50 gives 1234.50; input with no digit at all gives
		// null, not an empty string.
		assertEquals("1234.50", HotChalkString.removeNonNumeric("$1,234.50"));
		assertNull(StringRoutines.removeNonNumeric("abc"));
		// NULL in any case and with padding counts as null, while an empty map and the text 0 do
		// not.
		assertTrue(HotChalkString.isObjNull("  NULL "));
		assertTrue(StringRoutines.isObjNull(null));
		assertFalse(HotChalkString.isObjNull(new HashMap<String, String>()));
		assertFalse(StringRoutines.isObjNull("0"));
		assertEquals("Mcdonald Smith", HotChalkString.capitalizeEachWord("mcDONALD smith"));
		assertEquals("Mcdonald Smith", StringRoutines.capitalizeEachWord("mcDONALD smith"));
		// The two remove_cr versions differ: here CR LF, a tab and a run of spaces each become one
		// space, while remove_carriage_return drops CR LF without putting a space in.
		assertEquals("a b c d", StringRoutines.remove_cr("a\r\nb\tc   d"));
		assertEquals("ab c", remove_carriage_return.remove_cr("a\r\nb c"));
		assertEquals("123456789", clean_ssn.rem_nnc("123-45-6789"));
		assertEquals("12.5", rem_non_numeric.rem_nnc("x1y2.5"));
		assertNull(rem_non_numeric.rem_nnc("abc"));
		assertEquals("123456789", sort_ssn.rem_nnc("123-45-6789"));
	}

	/**
	 * Builds expected Dates in the JVM's default time zone; text that doesn't fit the pattern
	 * throws ParseException and fails the test.
	 */
	static Date date(String pattern, String text) throws Exception {
		return new SimpleDateFormat(pattern).parse(text);
	}

	@Test
	void dateConversions() throws Exception {
		Date midnight = date("yyyy-MM-dd HH:mm:ss", "2024-03-15 00:00:00");
		assertEquals(midnight, assorted_routines.convert_to_sfdcdate("20240315"));
		assertEquals(midnight, assorted_routines_2.convert_to_sfdcdate("20240315"));
		assertNull(assorted_routines.convert_to_sfdcdate(""));
		assertNull(assorted_routines_2.convert_to_sfdcdate(null));
		// The milliseconds are dropped, and the expected value is parsed in the local zone, so the
		// trailing Z is expected not to shift the time from UTC.
		assertEquals(date("yyyy-MM-dd HH:mm:ss", "2024-03-15 10:20:30"),
				convert_sfdcdate_mysql_date.convert_sfdcdate_mysql_date("2024-03-15T10:20:30.456Z"));
		assertNull(convert_sfdcdate_mysql_date.convert_sfdcdate_mysql_date(""));
		assertEquals("Fund name", assorted_routines.getCamelCase("fund name"));
		assertEquals("Fund name", assorted_routines_2.getCamelCase("fund name"));
	}

	@Test
	void dateRanges() throws Exception {
		String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
		// With empty bounds the window spans the given number of hours. Splitting on the quote
		// mark puts the start at index 1 and the end at index 3, so 6 hours must leave them
		// 21,600,000 ms apart.
		String range = get_interval.date_range(6, "", "");
		String[] bounds = range.split("'");
		assertEquals("LastModifiedDate >= ", bounds[0]);
		assertEquals(6 * 3600_000L, date(pattern, bounds[3]).getTime() - date(pattern, bounds[1]).getTime());
		// Bounds that are given are copied as written and the hours argument is ignored; a start
		// after the end throws.
		assertEquals("LastModifiedDate >= '2024-01-01T00:00:00.000Z' and LastModifiedDate <= '2024-01-02T00:00:00.000Z'",
				get_interval.date_range(1, "2024-01-01T00:00:00.000Z", "2024-01-02T00:00:00.000Z"));
		assertThrows(IllegalArgumentException.class,
				() -> get_interval.date_range(1, "2024-01-03T00:00:00.000Z", "2024-01-02T00:00:00.000Z"));
		// a bound goes into the filter only as far as it parses, and a lone bound is parsed too
		assertEquals("LastModifiedDate >= '2024-01-01T00:00:00.000Z' and LastModifiedDate <= ''",
				get_interval.date_range(1, "2024-01-01T00:00:00.000Z (start of term)", ""));
		assertThrows(ParseException.class, () -> get_interval.date_range(1, "", "end of term"));

		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DATE, -1);
		String day = new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime());
		assertEquals("created_on >= '" + day + "T00:00:00.000Z' AND created_on <= '" + day + "T23:59:59.999Z'",
				getRange.get_Range());
	}

	@Test
	void contentTypeOfBytes() throws Exception {
		byte[] pdf = "%PDF-1.4\n%\u00e2\u00e3\n1 0 obj\n<<>>\nendobj\n".getBytes(StandardCharsets.ISO_8859_1);
		assertArrayEquals(new String[] { "application/pdf", ".pdf" }, assorted_routines.probeContentType(pdf, "scan.bin"));
		assertArrayEquals(new String[] { "application/pdf", ".pdf" }, assorted_routines_2.probeContentType(pdf, "scan.bin"));
	}

	@Test
	void helloExamples() {
		// The finally block restores System.out even if a call throws, so later tests print to the
		// console again.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Google_Drive_Routines.helloExample(null);
			findDateFormats.helloExample("Jobs");
		} finally {
			System.setOut(out);
		}
		assertEquals("Hello World !" + System.lineSeparator() + "Hello Jobs !" + System.lineSeparator(), printed.toString());
	}
}
