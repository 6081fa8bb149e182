package routines;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class get_interval {
	public static String date_range(int no_of_hours, String start_datetime, String end_datetime) throws ParseException {
		String startdt = start_datetime;
		String enddt = end_datetime;
		// Negated so that adding it moves the calendar back, e.g. 24 gives a start 24 hours before
		// now.
		int hrs = -no_of_hours;
		
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		String Range = null;
		
		// Both empty means a window ending now; null arguments throw NullPointerException here.
		if (startdt.isEmpty() && enddt.isEmpty()) {
			Calendar calendar = Calendar.getInstance();
			enddt = dateFormat.format(calendar.getTime());
			calendar.add(Calendar.HOUR_OF_DAY, hrs);
			startdt = dateFormat.format(calendar.getTime());
		} else if (!startdt.isEmpty() && !enddt.isEmpty()){
			//validate startdate and end date. if start is greater than end then throw illegal argument exception.
			Date startDate=dateFormat.parse(startdt);
			Date endDate=dateFormat.parse(enddt);
			// Equal start and end are allowed; if only one bound is given, neither is checked.
			if (startDate.after(endDate)) {
				throw new IllegalArgumentException("Illegal Argument Exception: Start Date/Time "
				+startdt+" is greater than the End Date/Time "+enddt+
				"\nPlease shuffle the dates or provide a valid range of dates");
			}
		}
		// Each given bound goes into the filter as it parses, so text beyond the date/time is not kept.
		if (!startdt.isEmpty()) startdt = dateFormat.format(dateFormat.parse(startdt));
		if (!enddt.isEmpty()) enddt = dateFormat.format(dateFormat.parse(enddt));

		// Inclusive bounds; the range is printed before being returned.
		Range = "LastModifiedDate >= '" + startdt + "' and LastModifiedDate <= " + "'" + enddt + "'";
		System.out.println(Range);
		return Range;

	}

}
