/*
 * Four times of day with localized labels that convert both ways: toString returns a constant's
 * label and fromLabel maps a label back to its constant.
 */
package com.vm.android.liveweather.weather;

import com.vm.android.liveweather.ids.StringIds;
import com.vm.android.wallpaper.WallpaperApplication;

public enum TimeOfDay {
	
	Current, Day, Sunset, Night;
	
	/**
	 * Labels are compared in declaration order. Null or unmatched input returns Current, and if
	 * two labels were equal the earlier constant would win.
	 */
	public static TimeOfDay fromLabel(final String value) {
		if (currentLabel.equals(value))
		{
			return Current;
		}
		else if (dayLabel.equals(value))
		{
			return Day;
		}
		else if (sunsetLabel.equals(value))
		{
			return Sunset;
		}
		else if (nightLabel.equals(value))
		{
			return Night;
		}
		else
		{
			return Current;
		}
	}

	/**
	 * Each label is read once from the application context when the enum class initialises, so it
	 * stays fixed for the life of the process.
	 */
	private static final String currentLabel = 
			WallpaperApplication.getContext().getString(StringIds.time_current);
	private static final String dayLabel = 
			WallpaperApplication.getContext().getString(StringIds.time_day);
	private static final String sunsetLabel = 
			WallpaperApplication.getContext().getString(StringIds.time_sunset);
	private static final String nightLabel = 
			WallpaperApplication.getContext().getString(StringIds.time_night);

	@Override
	public final String toString() {
		if (this == Current)
		{
			return currentLabel;
		}
		else if (this == Day)
		{
			return dayLabel;
		}
		else if (this == Sunset)
		{
			return sunsetLabel;
		}
		else if (this == Night)
		{
			return nightLabel;
		}
		else
		{
			return super.toString();
		}
	}
	
}
