package com.vm.android.liveweather;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import start.WallpaperStart;

/**
 * The time of day from the sun at the device's location under a clear sky (WWO code 113): day
 * (clear.jpg), the last hour before sunset (sunset.jpg), night (night.jpg); the device's clock then
 * moved by a new time zone.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeOfDayTest extends WallpaperFixture {

	private void assertBackground(String file) throws Exception {
		WallpaperStart.frames(0.1);
		assertTrue(scene(), scene().contains("background " + file + " visible"));
	}

	@Test
	public void theLastHourBeforeSunsetIsSunsetAndATimeChangeBroadcastAppliesTheClock() throws Exception {
		float sunset = sunset();
		start(WeatherWallpaperService.class, sunset - 65, 113, 20);
		assertBackground("clear.jpg");

		double[] minutes = { sunset - 55, sunset - 5, sunset + 5, sunset - 65 };
		String[] files = { "sunset.jpg", "sunset.jpg", "night.jpg", "clear.jpg" };
		for (int i = 0; i < minutes.length; i++) {
			clock(minutes[i]);
			RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
			ShadowLooper.idleMainLooper();
			assertBackground(files[i]);
		}
	}

	@Test
	public void theUpdateHandlerRecomputesTheTimeOfDayEachMinute() throws Exception {
		float sunset = sunset();
		start(WeatherWallpaperService.class, sunset - 90, 113, 20);
		// the popup's refresh, 2 s after the weather, computes it last
		WallpaperStart.frames(3);
		clock(sunset + 30);
		WallpaperStart.frames(55);
		assertBackground("clear.jpg");
		WallpaperStart.frames(6);
		assertBackground("night.jpg");
	}
}
