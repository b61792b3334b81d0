/*
 * Contract for a mutable date and time. Setters change the value in place, getters read its
 * fields, and copy returns an independent value that CalendarDateTime builds by cloning.
 */
package com.vm.time;

import java.util.Date;

public abstract interface DateTime {
  public abstract void addDays(int days);

  public abstract void setTime(int hour, int minute);

  public abstract void setTimeZone(ValueHolder holder);

  public abstract int dayOfYear();

  public abstract int dayOfMonth();

  public abstract int utcOffset();

  public abstract float timeOfDay();

  public abstract int month();

  public abstract DateTime copy();

  public abstract int daysBetween(DateTime dateTime);

  public abstract String format(String pattern);

  public abstract Date toDate();
}
