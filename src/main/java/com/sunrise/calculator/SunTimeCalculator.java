package com.sunrise.calculator;

import com.sunrise.calculator.geo.Coordinates;
import com.vm.time.DateTime;
import com.vm.time.TimeZoneHolder;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Sunrise and sunset of a place on the day of a given time, in the holder's time zone, from the
 * sun's declination and the equation of time (NOAA's approximation, about a minute off).
 */
public final class SunTimeCalculator {

	// The sun's centre 50' below the horizon: its radius and the refraction.
	private static final double ZENITH = 90.833;

	private final Coordinates location;
	private final TimeZoneHolder zone;

	public SunTimeCalculator(Coordinates location, TimeZoneHolder zone) {
		this.location = location;
		this.zone = zone;
	}

	/**
	 * @return sunrise on the day of date, or null where the sun does not rise or set that day
	 */
	public final DateTime getSunrise(DateTime date) {
		return compute(date, -1, false);
	}

	/**
	 * @return sunset on the day of date, or null where the sun does not rise or set that day
	 */
	public final DateTime getSunset(DateTime date) {
		return compute(date, 1, false);
	}

	/**
	 * Never null: where the sun stays down sunrise is at solar noon, where it stays up it is at the
	 * day's start.
	 */
	public final DateTime getSunriseFallback(DateTime date) {
		return compute(date, -1, true);
	}

	/**
	 * Never null: where the sun stays down sunset is at solar noon, where it stays up it is at the
	 * day's end.
	 */
	public final DateTime getSunsetFallback(DateTime date) {
		return compute(date, 1, true);
	}

	/**
	 * @param sign -1 for sunrise, 1 for sunset
	 * @param clamp keep a sun that does not rise or set at noon or at the day's bounds
	 */
	private DateTime compute(DateTime date, int sign, boolean clamp) {
		TimeZone timeZone = (TimeZone) this.zone.get();
		Calendar day = Calendar.getInstance(timeZone);
		day.setTime(date.toDate());

		// fractional year at local noon, in radians
		double g = 2 * Math.PI / 365 * (day.get(Calendar.DAY_OF_YEAR) - 1);
		double equationOfTime = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
				- 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
		double declination = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g)
				- 0.006758 * Math.cos(2 * g) + 0.000907 * Math.sin(2 * g)
				- 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);

		double latitude = Math.toRadians(this.location.getLatitude());
		double cosHourAngle = Math.cos(Math.toRadians(ZENITH)) / (Math.cos(latitude) * Math.cos(declination))
				- Math.tan(latitude) * Math.tan(declination);
		if (!clamp && Math.abs(cosHourAngle) > 1) {
			return null;
		}
		double hourAngle = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosHourAngle))));

		day.set(Calendar.HOUR_OF_DAY, 12);
		double offsetMinutes = timeZone.getOffset(day.getTimeInMillis()) / 60000d;
		// 4 minutes of time per degree
		double minutes = 720 - 4 * (this.location.getLongitude() - sign * hourAngle) - equationOfTime + offsetMinutes;
		if (clamp && cosHourAngle < -1) {
			minutes = sign < 0 ? 0 : 1439;
		}

		DateTime result = date.copy();
		result.setTimeZone(this.zone);
		int whole = (int) Math.round(minutes);
		result.addDays(Math.floorDiv(whole, 1440));
		whole = Math.floorMod(whole, 1440);
		result.setTime(whole / 60, whole % 60);
		return result;
	}
}
