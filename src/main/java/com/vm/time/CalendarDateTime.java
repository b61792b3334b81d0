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

    public CalendarDateTime() {
        this(Calendar.getInstance());
    }

    private CalendarDateTime(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public final int daysBetween(DateTime dateTime) {
        // Counts calendar days in the JVM default zone, not this instance's zone.
        return DateUtil.daysBetween(this.calendar.getTime(), dateTime.toDate());
    }

    @Override
    public final String format(String pattern) {
        Locale locale = Locale.US;
        ObjectPool formatPool;
        // the maps are shared by all threads
        synchronized (formatCache) {
            Map localFormats = (Map) formatCache.get(locale);
            if (localFormats == null) {
                localFormats = new HashMap();
                formatCache.put(locale, localFormats);
            }
            formatPool = (ObjectPool) localFormats.get(pattern);
            if (formatPool == null) {
                formatPool = new PatternFormatFactory(this, pattern, locale);
                localFormats.put(pattern, formatPool);
            }
        }
        // SimpleDateFormat is stateful, so each call borrows one from the pool and returns it.
        DateFormat dateFormat = (DateFormat) formatPool.acquire();
        // Setting this calendar makes the output use its time zone.
        dateFormat.setCalendar(this.calendar);
        String result = dateFormat.format(this.calendar.getTime());
        formatPool.release(dateFormat);
        return result;
    }

    @Override
    public final Date toDate() {
        return this.calendar.getTime();
    }

    @Override
    public final void addDays(int days) {
        // Field 5 is DAY_OF_MONTH; negative values go back across months.
        this.calendar.add(5, days);
    }

    @Override
    public final void setTime(int hour, int minute) {
        // 11, 12, 13 are HOUR_OF_DAY, MINUTE, SECOND; milliseconds are left unchanged.
        this.calendar.set(11, hour);
        this.calendar.set(12, minute);
        this.calendar.set(13, 0);
    }

    @Override
    public final void setTimeZone(ValueHolder holder) {
        this.calendar.setTimeZone((TimeZone) holder.get());
    }

    @Override
    public final int dayOfYear() {
        return this.calendar.get(6);
    }

    @Override
    public final int dayOfMonth() {
        return this.calendar.get(5);
    }

    @Override
    public final int utcOffset() {
        // Milliseconds, including any daylight saving in effect at this instant.
        return this.calendar.getTimeZone().getOffset(this.calendar.getTimeInMillis());
    }

    // Minutes since midnight, with seconds as a fraction
    @Override
    public final float timeOfDay() {
        // Example: 14:30:45 gives 14*60 + 30 + 45/60 = 870.75.
        return this.calendar.get(11) * 60
                + this.calendar.get(12) + this.calendar.get(13) / 60.0F;
    }

    @Override
    public final int month() {
        // Field 2 is MONTH, zero-based: January is 0.
        return this.calendar.get(2);
    }

    @Override
    public final DateTime copy() {
        // The cloned calendar lets the copy change independently of this one.
        return new CalendarDateTime((Calendar) this.calendar.clone());
    }
}
