package com.vm.time;

import java.util.Date;

/**
 * Mutable date-time: addDays, setTime and setTimeZone change the receiver in place.
 */
public abstract interface DateTime {
  public abstract void addDays(int paramInt);

  public abstract void setTime(int paramInt1, int paramInt2);

  public abstract void setTimeZone(ValueHolder paramValueHolder);

  public abstract int dayOfYear();

  public abstract int dayOfMonth();

  public abstract int utcOffset();

  public abstract float timeOfDay();

  public abstract int month();

  public abstract DateTime copy();

  public abstract int daysBetween(DateTime paramCalendarDateTime);

  public abstract String format(String paramString);

  public abstract Date toDate();
}
