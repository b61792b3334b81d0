/*
 * Checks SunTimeCalculator on fixed dates. At the equator on an equinox, sunrise and sunset fall
 * near 06:00 and 18:00. Inside the Arctic circle the plain getters give null on polar night and at
 * midnight sun, while the fallback getters give solar noon or the day's bounds.
 */
package com.sunrise.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sunrise.calculator.geo.Coordinates;
import com.vm.time.CalendarFactory;
import com.vm.time.DateTime;
import com.vm.time.TimeZoneHolder;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;

import org.junit.Test;

public class SunTimeCalculatorTest {

	/** A date in the zone of the given UTC offset (minutes). */
	private static DateTime on(String date, int offset) {
		DateTime result = CalendarFactory.create(offset);
		// Counts the days from today's date in the same offset, so adding that gap moves the
		// created date onto the wanted day.
		result.addDays((int) ChronoUnit.DAYS.between(LocalDate.now(ZoneOffset.ofTotalSeconds(offset * 60)), LocalDate.parse(date)));
		return result;
	}

	@Test
	public void equinoxAtEquatorRisesAtSixAndSetsAtEighteen() {
		SunTimeCalculator calculator = new SunTimeCalculator(new Coordinates(0, 0), new TimeZoneHolder(0));
		DateTime date = on("2024-03-20", 0);

		// The 15-minute tolerance absorbs the equation of time and the longer day that comes from
		// the 90.833 degree zenith.
		assertEquals(6 * 60, calculator.getSunrise(date).timeOfDay(), 15);
		assertEquals(18 * 60, calculator.getSunset(date).timeOfDay(), 15);
		// Checks that the date did not roll over, since minutes past 1440 would move the result to
		// the next day through addDays.
		assertEquals("2024-03-20", calculator.getSunset(date).format("yyyy-MM-dd"));
	}

	@Test
	public void polarDaysFallBackToNoonOrWholeDay() {
		// Tromso, UTC+1
		SunTimeCalculator calculator = new SunTimeCalculator(new Coordinates(69.65, 18.96), new TimeZoneHolder(60));
		DateTime winter = on("2024-12-21", 60);
		assertNull(calculator.getSunrise(winter));
		assertNull(calculator.getSunset(winter));
		// solar noon: 12:00 less 4 minutes per degree east of the zone's 15 degrees
		assertEquals(12 * 60 - 4 * 3.96, calculator.getSunriseFallback(winter).timeOfDay(), 5);
		assertEquals(calculator.getSunriseFallback(winter).timeOfDay(), calculator.getSunsetFallback(winter).timeOfDay(), 0);

		DateTime summer = on("2024-06-21", 60);
		assertNull(calculator.getSunrise(summer));
		// At midnight sun cosHourAngle is below -1, so clamping sets sunrise to minute 0 and
		// sunset to minute 1439, which is 23:59.
		assertEquals(0, calculator.getSunriseFallback(summer).timeOfDay(), 0);
		assertEquals(23 * 60 + 59, calculator.getSunsetFallback(summer).timeOfDay(), 0);
	}
}
