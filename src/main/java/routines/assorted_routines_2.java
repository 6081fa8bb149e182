/*
 * Static helpers: turn a compact yyyyMMdd string into a Date, upper-case a string's first
 * character, and hand media-type probing to assorted_routines.
 */
package routines;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.xml.sax.SAXException;

import org.apache.tika.exception.TikaException;

public class assorted_routines_2 {

	//converts to sfdc datetime format yyyy-MM-dd'T'HH:mm:ss.sss'Z'
	public static Date convert_to_sfdcdate(String date) throws ParseException {
		// Null or empty input gives null instead of a ParseException.
		if (date != null && !date.isEmpty()) {
		
			// Parsed as midnight in the default time zone.
			Date newdt=new SimpleDateFormat("yyyyMMdd").parse(date);
			// 'Z' is quoted literal text, so no UTC shift happens; the reparse reads the same
			// local time back.
			String sfdcdate=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.sss'Z'").format(newdt);
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.sss'Z'").parse(sfdcdate);
		} else {
			return null;
		}
	}
	
	public static String getCamelCase(String text) {
	       
        // Only the first character changes; null and empty pass through.
        return StringUtils.capitalize(text);       
    }
	
	/**
	 * Media type and its usual file extension, as assorted_routines.probeContentType gives them.
	 */
	public static String[] probeContentType(byte[] content, String filename)
            throws IOException, SAXException, TikaException {
        return assorted_routines.probeContentType(content, filename);
    }
}
