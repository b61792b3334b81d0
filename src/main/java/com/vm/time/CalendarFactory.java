/*
 * Builds DateTime values for a UTC offset given in minutes. create is static, so the lazily made
 * singleton holds no state.
 */
package com.vm.time;

public final class CalendarFactory {
    private static CalendarFactory instance;

    private CalendarFactory() {
    }

    public static DateTime create(int utcOffset) {
        DateTime dateTime = new CalendarDateTime();
        // The offset is in minutes; for example, 330 picks a zone at +5:30.
        dateTime.setTimeZone(new TimeZoneHolder(utcOffset));
        return dateTime;
    }

    public static CalendarFactory getInstance() {
        if (instance == null) {
            instance = new CalendarFactory();
        }
        return instance;
    }
}
