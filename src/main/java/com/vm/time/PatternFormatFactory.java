/*
 * Object pool that makes SimpleDateFormat objects for one pattern and locale when asked.
 * CalendarDateTime caches one pool per pattern and borrows formats from it.
 */
package com.vm.time;

import com.vm.log.ObjectPool;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class PatternFormatFactory extends ObjectPool {
    final CalendarDateTime owner;
    final String           pattern;
    final Locale           locale;

    PatternFormatFactory(CalendarDateTime calendarDateTime, String pattern, Locale locale) {
        this.owner = calendarDateTime;
        this.pattern = pattern;
        this.locale = locale;
    }

    @Override
    protected final Object create() {
        // Each call builds a new format, because a single SimpleDateFormat cannot be used by two
        // threads at once.
        return new SimpleDateFormat(this.pattern, this.locale);
    }
}
