package com.vm.time;

public final class CalendarFactory {
    private static CalendarFactory instance;

    private CalendarFactory() {
    }

    /**
     * The argument is a UTC offset in minutes, resolved by TimeZoneHolder.
     */
    public static DateTime create(int paramInt) {
        DateTime object = new CalendarDateTime();
        object.setTimeZone(new TimeZoneHolder(paramInt));
        return object;
    }

    public static CalendarFactory getInstance() {
        if (instance == null) {
            instance = new CalendarFactory();
        }
        return instance;
    }
}
