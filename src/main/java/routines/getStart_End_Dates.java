/*
 * Computes yesterday's bounds from the current time: the start is midnight, and the end is the
 * next midnight less one millisecond.
 */
package routines;

import java.util.Calendar;
import java.util.Date;

/**
 * Bounds of the previous calendar day in the default time zone.
 */
public class getStart_End_Dates {

	public static Date getStartDate() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, -1);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	public static Date getEndDate() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(getStartDate());
		calendar.add(Calendar.DATE, 1);
		// Going back one millisecond makes the end 23:59:59.999 yesterday, so the range is
		// inclusive at both ends.
		calendar.add(Calendar.MILLISECOND, -1);
		return calendar.getTime();
	}

}
