/*
 * Mutable date and time backed by one Calendar: every setter changes it in place and every getter
 * reads from it. Formatting uses a static cache shared by all instances and all threads. The cache
 * maps a locale to a pattern to a pool of DateFormat objects, so each pattern's formats are built
 * once and reused. copy clones the Calendar to give an independent value; callers that share one
 * instance see each other's changes.
 */
package com.vm.time;

import com.vm.log.ObjectPool;
import com.vm.util.DateUtil;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class CalendarDateTime
        implements DateTime, Serializable {
    // Pools of date formats, keyed by locale and then by pattern
    private static Map formatCache = new HashMap();
    private Calendar calendar;

    /**
     * Starts at the current instant in the default time zone and locale.
     */
    public CalendarDateTime() {
        this(Calendar.getInstance());
    }

    /**
     * Takes the given calendar as its own; copy passes a clone, so no two instances share a
     * calendar.
     */
    private CalendarDateTime(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public final int daysBetween(DateTime dateTime) {
        // Delegates to DateUtil, which counts whole calendar days; the other value is read through
        // toDate.
        return DateUtil.daysBetween(this.calendar.getTime(), dateTime.toDate());
    }

    @Override
    public final String format(String pattern) {
        // The locale is fixed to US, so month and day names come out in English whatever the
        // pattern.
        Locale locale = Locale.US;
        ObjectPool formatPool;
        // the maps are shared by all threads
        synchronized (formatCache) {
            Map localeFormats = (Map) formatCache.get(locale);
            if (localeFormats == null) {
                localeFormats = new HashMap();
                formatCache.put(locale, localeFormats);
            }
            formatPool = (ObjectPool) localeFormats.get(pattern);
            if (formatPool == null) {
                // The first instance to format with a new pattern builds its pool; later instances
                // reuse that pool.
                formatPool = new PatternFormatFactory(this, pattern, locale);
                localeFormats.put(pattern, formatPool);
            }
        }
        DateFormat dateFormat = (DateFormat) formatPool.acquire();
        // Binding this calendar makes the shared format print in this instance's time zone. It
        // must follow acquire, because a pooled format may still hold another instance's calendar.
        dateFormat.setCalendar(this.calendar);
        String result = dateFormat.format(this.calendar.getTime());
        // Handed back so other callers can reuse the same format object.
        formatPool.release(dateFormat);
        return result;
    }

    @Override
    public final Date toDate() {
        return this.calendar.getTime();
    }

    @Override
    public final void addDays(int days) {
        // Negative values go back across months.
        this.calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    @Override
    public final void setTime(int hour, int minute) {
        // Milliseconds are left unchanged.
        this.calendar.set(Calendar.HOUR_OF_DAY, hour);
        this.calendar.set(Calendar.MINUTE, minute);
        // For example, setTime(9, 30) gives 09:30:00.
        this.calendar.set(Calendar.SECOND, 0);
    }

    @Override
    public final void setTimeZone(ValueHolder holder) {
        // The holder must return a TimeZone or the cast throws; the instant stays the same and
        // only the fields read afterwards shift.
        this.calendar.setTimeZone((TimeZone) holder.get());
    }

    @Override
    public final int dayOfYear() {
        return this.calendar.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public final int dayOfMonth() {
        return this.calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public final int utcOffset() {
        // Returns milliseconds, not minutes, including any daylight saving in force at this
        // instant; for example, +2 hours gives 7200000.
        return this.calendar.getTimeZone().getOffset(this.calendar.getTimeInMillis());
    }

    // Minutes since midnight, with seconds as a fraction
    @Override
    public final float timeOfDay() {
        // For 14:30:45 this gives 840 + 30 + 0.75 = 870.75; milliseconds are ignored.
        return this.calendar.get(Calendar.HOUR_OF_DAY) * 60
                + this.calendar.get(Calendar.MINUTE) + this.calendar.get(Calendar.SECOND) / 60.0F;
    }

    @Override
    public final int month() {
        // MONTH is zero-based: January is 0.
        return this.calendar.get(Calendar.MONTH);
    }

    @Override
    public final DateTime copy() {
        // The clone has its own fields and zone, so changing the copy leaves this instance
        // untouched.
        return new CalendarDateTime((Calendar) this.calendar.clone());
    }
}
