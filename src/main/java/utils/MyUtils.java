/*
 * Turns a cycle start and two lengths into six formatted dates, each a day offset from that start.
 */
package utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The safe-period rule in one place: MainActivity and MyCalendar both take the key dates of a
 * cycle from calander.
 */
public class MyUtils {

    /**
     * Returns the key dates of the cycle that begins on pickTime, as "yyyy-MM-dd": period start,
     * last period day, first ovulation-period day, ovulation day, last ovulation-period day and
     * next period start. The ovulation day is 14 days before the next period; the ovulation
     * period runs from 5 days before it to 4 days after it.
     */
    public static String[] calander(int cycleDays, int periodDays, Date pickTime) {
        int ovulation = cycleDays - 14;
        // With cycleDays 28 and periodDays 5, the offsets are 0, 4, 9, 14, 18 and 28. A cycleDays
        // below 19 makes ovulation - 5 negative, which gives a date before pickTime.
        int[] offsets = { 0, periodDays - 1, ovulation - 5, ovulation, ovulation + 4, cycleDays };
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String[] dates = new String[offsets.length];
        for (int i = 0; i < offsets.length; i++) {
            // A fresh calendar set from pickTime for each entry keeps the offsets absolute rather
            // than cumulative.
            Calendar cal = Calendar.getInstance();
            cal.setTime(pickTime);
            cal.add(Calendar.DATE, offsets[i]);
            dates[i] = sdf.format(cal.getTime());
        }
        return dates;
    }
}
