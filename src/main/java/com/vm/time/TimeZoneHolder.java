/*
 * Wraps a TimeZone for the ValueHolder interface, either given directly or looked up from an
 * offset in minutes. This is how CalendarFactory sets a zone on a DateTime.
 */
package com.vm.time;

import java.util.TimeZone;

public final class TimeZoneHolder implements ValueHolder {
    private TimeZone zone;

    public TimeZoneHolder(int utcOffset) {
        this.zone = findZoneByOffset(utcOffset);
    }

    public TimeZoneHolder(TimeZone zone) {
        this.zone = zone;
    }

    // Prefers a zone without daylight saving for the raw offset, then any zone currently at that offset
    private static TimeZone findZoneByOffset(int minutes) {
        // Converts minutes to the milliseconds TimeZone expects: 330 gives 19800000.
        int offsetMillis = minutes * 60 * 1000;
        String[] availableIds = TimeZone.getAvailableIDs(offsetMillis);

        if (availableIds != null && availableIds.length > 0) {
            for (String id : availableIds) {
                TimeZone candidate = TimeZone.getTimeZone(id);

                if (!candidate.useDaylightTime()) {
                    return candidate;
                }
            }
        }

        // This fallback compares each zone's offset at this moment, daylight saving included, so
        // the result can depend on when it runs.
        String[] allIds = TimeZone.getAvailableIDs();
        long currentTime = System.currentTimeMillis();

        for (String id : allIds) {
            TimeZone candidate = TimeZone.getTimeZone(id);

            if (candidate.getOffset(currentTime) == offsetMillis) {
                return candidate;
            }
        }

        // Reached when neither search finds a zone with that offset.
        return TimeZone.getDefault();
    }

    @Override
    public final Object get() {
        return this.zone;
    }
}
