/*
 * Builds a WeatherState from a sky condition and a time of day, sets a temperature, and compresses
 * the background file, the night, night-visible and storm flags and the precipitation into one
 * string. Each table row checks one combination. For example, Storm by day uses night_storm.jpg
 * with rain, and Cloudy at -3 °C turns to snow.jpg both by day and at sunset.
 */
package com.vm.android.liveweather.weather;

import static org.junit.Assert.assertEquals;

import com.vm.h.weather.SkyCondition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The resolution table: weather, time of day and temperature to background, night flags and
 * precipitation.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherStateTest {

	private static String resolve(String weather, String time, int temperature) {
		WeatherState state = new WeatherState(SkyCondition.valueOf(weather), TimeOfDay.valueOf(time));
		state.setTemperature(temperature);
		// Each flag is appended only when true, and string concatenation prints a missing
		// precipitation as "null", which the rows expect.
		return state.getBackgroundFileName() + (state.isNight() ? " night" : "") + (state.isNightVisible() ? " visible" : "")
				+ (state.isStorm() ? " storm" : "") + " " + state.toPrecipitation();
	}

	@Test
	public void table() {
		String[][] rows = {
				{ "Snow Day 5", "snow.jpg Snow" },
				{ "Snow Night 5", "night_snow.jpg night visible Snow" },
				{ "Storm Day 20", "night_storm.jpg night storm Rain" },
				{ "Rain Sunset 10", "rain.jpg Rain" },
				{ "Rain Night 10", "night_storm.jpg night Rain" },
				{ "Sleet Day 1", "rain.jpg Sleet" },
				{ "Clear Night 0", "night.jpg night visible null" },
				{ "Cloudy Night -1", "night_snow.jpg night visible null" },
				{ "Overcast Sunset 3", "overcast.jpg null" },
				{ "Clear Sunset 3", "sunset.jpg null" },
				{ "Cloudy Sunset -3", "snow.jpg null" },
				{ "Overcast Day 3", "overcast.jpg null" },
				{ "Cloudy Day 0", "cloudy.jpg null" },
				{ "Cloudy Day -3", "snow.jpg null" },
				{ "Clear Current 25", "clear.jpg null" },
		};
		for (String[] row : rows) {
			String[] in = row[0].split(" ");
			// The input row is the assertion message, so a failure names the combination that
			// broke.
			assertEquals(row[0], row[1], resolve(in[0], in[1], Integer.parseInt(in[2])));
		}
	}
}
