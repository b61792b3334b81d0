/*
 * Shorthand names for the four day parts. PERIODS lists them in order from night to evening, so
 * index 0 is night and index 3 is evening.
 */
package com.vm.weather;

import com.vm.h.weather.DayPart;

public interface WeatherConstants {
  public static final DayPart NIGHT = DayPart.Night;
  public static final DayPart MORNING = DayPart.Morning;
  public static final DayPart MIDDAY = DayPart.Midday;
  public static final DayPart EVENING = DayPart.Evening;
  public static final DayPart[] PERIODS = { NIGHT, MORNING, MIDDAY, EVENING };
}
