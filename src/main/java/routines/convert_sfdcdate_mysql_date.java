/*
 * Turns Salesforce-style timestamp text into a Date cut to whole seconds, or null for null or
 * empty input.
 */
package routines;

import java.text.SimpleDateFormat;
import java.util.Date;

public class convert_sfdcdate_mysql_date {
	
	public static Date convert_sfdcdate_mysql_date(String sfdcdate) throws Exception {
		if (sfdcdate != null && !sfdcdate.isEmpty()) {

			//converts from "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" format to "yyyy-MM-dd HH:mm:ss" format
			Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(sfdcdate);
			// The output pattern has no milliseconds, so a value such as .750 is dropped by this
			// format-and-reparse step.
			String newdate=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(newdate);
		} else {
			return null;
		}
	}
}
