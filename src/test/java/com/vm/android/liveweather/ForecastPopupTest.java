/*
 * Drives the wallpaper service under Robolectric and inspects the forecast popup, the child scene
 * of the wallpaper's scene, using WallpaperFixture helpers and frame stepping. The theme helper
 * writes a ThemeSettings string under themeKey, the same way the popup settings dialog stores it.
 * Each test then reads the popup's state and alpha, or the text dump of the scene.
 */
package com.vm.android.liveweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vm.android.liveweather.preference.ThemeSettings;
import com.vm.android.liveweather.weather.DetailLevel;
import com.vm.h.weather.PressureScale;
import com.vm.h.weather.TemperatureScale;
import com.vm.h.weather.WindSpeedUnit;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.WallpaperStart;

/**
 * The forecast popup (the wallpaper scene's child scene): when it shows, which day, how it fades,
 * and the theme's detail level and units. Light rain, 18 °C, wind 36 km/h from the south, all day.
 */
@RunWith(RobolectricTestRunner.class)
public class ForecastPopupTest extends WallpaperFixture {

	private org.andengine.c.d.e popup() {
		return WallpaperStart.scene(this.service).getChildScene();
	}

	private void theme(DetailLevel level, TemperatureScale temperature, PressureScale pressure, WindSpeedUnit wind) {
		ThemeSettings theme = new ThemeSettings();
		theme.setDetailLevel(level);
		theme.setTemperatureScale(temperature);
		theme.setPressureScale(pressure);
		theme.setWindSpeedUnit(wind);
		set(PreferenceKeys.themeKey, theme.serialize());
	}

	/**
	 * Formats a date like DaySummaryPanel does, with the UTC date and a US locale, to match the
	 * scene's text for the day that many days ahead.
	 */
	private static String day(int days) {
		return LocalDate.now(ZoneOffset.UTC).plusDays(days).format(DateTimeFormatter.ofPattern("d MMM, EEE", Locale.US));
	}

	@Test
	public void shownTwoSecondsAfterTheWeatherOrAResumeThenFadesAndHidesAtSixSeconds() throws Exception {
		start(WeatherWallpaperService.class, 720, 296, 18);
		// Stepping 1.9 s and then 0.2 s more brackets the 2-second delay before the popup shows.
		WallpaperStart.frames(1.9);
		assertFalse(popup().m());
		WallpaperStart.frames(0.2);
		assertTrue(popup().m());

		// 5.15 s later, about 5.25 s after it showed, the popup is halfway through its fade;
		// another 0.8 s passes six seconds after showing, and it is gone.
		WallpaperStart.frames(5.15);
		assertEquals(0.5f, ((org.andengine.c.a_2) popup().d(0)).getAlpha(), 0.05f);
		WallpaperStart.frames(0.8);
		assertFalse(popup().m());

		// A resume restarts the 2-second delay, and the alpha is back at 1.
		pauseResume();
		WallpaperStart.frames(2.1);
		assertTrue(popup().m());
		assertEquals(1f, ((org.andengine.c.a_2) popup().d(0)).getAlpha(), 0f);
	}

	@Test
	public void fullMovesToTheNextDayOnEachFurtherDoubleChangeInTheThemesUnits() throws Exception {
		start(WeatherWallpaperService.class, 720, 296, 18);
		theme(DetailLevel.Simple, TemperatureScale.Fahrenheit, PressureScale.Torr, WindSpeedUnit.KilometersPerHour);
		// Three double changes step through tomorrow and the day after, then wrap back to today.
		String[] dates = { day(1), day(2), "Today, " };
		for (String date : dates) {
			doubleChange();
			String scene = scene();
			assertTrue(scene, scene.contains("popup: SimpleForecastScene shown") && scene.contains(date));
		}
		String scene = scene();
		// 18 °C shows as +64°F (18 × 9/5 + 32 = 64.4). Wind from 180 degrees gives 180 / 22.5 = 8
		// in WindFormat, which is S.
		for (String text : new String[] { "+64°F", "Feels like +60°F", "Pressure 757 Torr", "Wind 36 kph S" }) {
			assertTrue(scene, scene.contains(text));
		}
	}

	@Test
	public void liteStaysOnToday() throws Exception {
		// Unlike the full service, two double changes leave the lite popup on today's forecast.
		start(WeatherWallpaperServiceLite.class, 720, 296, 18);
		doubleChange();
		doubleChange();
		assertTrue(scene(), scene().contains("popup: SimpleForecastScene shown") && scene().contains("Today, "));
	}

	@Test
	public void detailNoneShowsNothing() throws Exception {
		start(WeatherWallpaperService.class, 720, 296, 18);
		// With DetailLevel None nothing shows, neither after the 2-second delay nor on a double
		// change.
		theme(DetailLevel.None, TemperatureScale.Celsius, PressureScale.Pascal, WindSpeedUnit.MetersPerSecond);
		WallpaperStart.frames(2.1);
		doubleChange();
		assertFalse(scene(), popup().m());
	}
}
