/*
 * Builds a created_on filter clause covering the start and end dates that getStart_End_Dates
 * supplies.
 */
package routines;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class getRange {
	
	public static String get_Range(){
		
		Date startDate=getStart_End_Dates.getStartDate();
		Date endDate=getStart_End_Dates.getEndDate();
		// The quoted 'Z' is literal text, so dates are written in local time.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		return "created_on >= '"+dateFormat.format(startDate)+"' AND created_on <= '"
	                +dateFormat.format(endDate)+"'";
	}

}
