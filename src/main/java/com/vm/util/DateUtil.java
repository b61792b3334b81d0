/*
 * Date helpers. daysBetween strips the time from both dates and counts whole calendar days between
 * them in the default time zone.
 */
package com.vm.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String TAG = "DateUtil";
    private static final SimpleDateFormat ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private static final SimpleDateFormat SHORT_DATE_FORMAT = new SimpleDateFormat("MMM dd", Locale.US);

    // Number of calendar days from startDate to endDate, negative if endDate is earlier
    public static int daysBetween(Date startDate, Date endDate) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        clearTime(startCal);

        Calendar endCal = Calendar.getInstance();
        endCal.setTime(endDate);
        clearTime(endCal);

        int daysDiff = 0;
        // Steps one day at a time, so the cost grows with the gap; from the 1st to the 4th of a
        // month it loops three times and returns 3.
        if (startCal.before(endCal)) {
            while (startCal.before(endCal)) {
                daysDiff++;
                startCal.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else if (endCal.before(startCal)) {
            while (endCal.before(startCal)) {
                daysDiff--;
                endCal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }

        return daysDiff;
    }

    /**
     * Zeroes every time field so that two moments on the same day compare as equal.
     */
    private static void clearTime(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }
}
