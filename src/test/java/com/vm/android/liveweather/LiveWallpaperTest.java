/*
 * Starts the lite and the full wallpaper through the fixture 30 minutes before sunset, with
 * weather code 296 at 18 °C, runs frames and checks the scene text and the ordered layer names.
 * The lite service keeps cloudy.jpg, has no precipitation layers and no rectangle, and shows a
 * simple popup. The full one switches to rain.jpg with only rain particles on, is covered by a
 * rectangle at z 1000 and shows the extended popup. Two tests stop the server before the location
 * arrives so the first fetch fails, then check that it is retried.
 */
package com.vm.android.liveweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vm.android.liveweather.entity.WeatherEntity;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.WallpaperStart;

/**
 * Both wallpapers as the host starts them, in the last hour before sunset, light rain (WWO code 296)
 * at 18 °C where the device is.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest extends WallpaperFixture {

	/**
	 * Names in the host's layer order joined by single spaces, so one assertEquals pins both which
	 * layers exist and their order.
	 */
	private String layerNames() throws Exception {
		return WallpaperStart.layers(this.service).stream().map(WeatherEntity::getName).collect(Collectors.joining(" "));
	}

	@Test
	public void liteShowsACloudyDayAndTheWeatherInItsSimplePopup() throws Exception {
		// sunset() - 30 sets the device clock half an hour before today's sunset, inside the last
		// hour, which TimeOfDayTest shows as the sunset time of day.
		start(WeatherWallpaperServiceLite.class, sunset() - 30, 296, 18);
		// 2.1 s goes just past the popup refresh that runs 2 s after the weather arrives, so the
		// popup text is filled in.
		WallpaperStart.frames(2.1);
		String scene = scene();

		assertTrue(scene, scene.contains("background cloudy.jpg visible"));
		assertEquals("meteorite cloud cloud cloud cloud cloud smoke airship bird bird bird", layerNames());
		assertFalse(scene, scene.contains("rectangle"));
		assertTrue(scene, scene.contains("popup: SimpleForecastScene shown"));
		// The fixture writes FeelsLikeC as tempC - 2, so 18 gives +16°C; windspeedKmph 36 divided
		// by 3.6 gives 10 m/s; winddirDegree 180 shows as S.
		for (String text : new String[] { "Today, ", "+18°C", "Light rain", "Feels like +16°C", "Humidity 60%", "Wind 10 m/s S" }) {
			assertTrue(scene, scene.contains(text));
		}
	}

	@Test
	public void fullFollowsTheWeatherAndIsCoveredWhenTheLicenceIsRefused() throws Exception {
		start(WeatherWallpaperService.class, sunset() - 30, 296, 18);
		WallpaperStart.frames(2.1);
		String scene = scene();

		assertTrue(scene, scene.contains("background rain.jpg visible"));
		assertTrue(scene, scene.contains("rain visible particles on") && scene.contains("snow hidden particles off")
				&& scene.contains("sleet hidden particles off"));
		// Compared with the lite list, the full one adds two lightning layers after the clouds and
		// snow, rain and sleet at the end.
		assertEquals("meteorite cloud cloud cloud cloud cloud lightning lightning smoke airship bird bird bird snow rain sleet",
				layerNames());
		// the flashes are cut from the texture pack
		assertTrue(WallpaperStart.layers(this.service).stream().filter(layer -> layer.getName().equals("lightning"))
				.allMatch(layer -> ((org.andengine.c.e.d) layer.getSprite()).d() > 0));
		assertTrue(scene, scene.contains("rectangle z 1000 visible"));
		assertTrue(scene, scene.contains("popup: ExtendedForecastScene shown") && scene.contains("+18°C"));
	}

	/** The server stopped when the location arrives: the request fails and is queued. */
	private void failFirstRequest() throws Exception {
		// prepare only, at minute 720, so there is no location fix yet and no request has gone out
		// when the server stops.
		prepare(WeatherWallpaperService.class, 720, 296, 18);
		this.server.stop();
		WallpaperStart.locate(0, this.longitude);
		WallpaperStart.frames(2.1);
		// The failed fetch leaves the default cloudy background and a hidden popup.
		assertTrue(scene(), scene().contains("background cloudy.jpg") && scene().contains("popup: ExtendedForecastScene hidden"));
		// The server restarts on the port taken from the wwo.url property, so the queued request
		// reaches the same address.
		restartServer();
	}

	@Test
	public void aFailedRequestIsSentAgainOnResume() throws Exception {
		failFirstRequest();
		WallpaperStart.awaitFetches(this::pauseResume);
		WallpaperStart.frames(0.1);
		assertTrue(scene(), scene().contains("background rain.jpg"));
	}

	@Test
	public void aFailedRequestIsSentAgainByTheHalfHourTimer() throws Exception {
		failFirstRequest();
		// 1795 s is 5 s short of half an hour, so the timer has not fired and the background is
		// still cloudy.
		WallpaperStart.frames(1795);
		assertTrue(scene(), scene().contains("background cloudy.jpg"));
		WallpaperStart.awaitFetches(() -> {
			// Runs frames 34 ms at a time until sinceWeatherRequest falls back to 0, which is when
			// the half-hour timer sends the request.
			while (this.service.sinceWeatherRequest != 0) {
				WallpaperStart.frames(0.034);
			}
		});
		WallpaperStart.frames(0.1);
		assertTrue(scene(), scene().contains("background rain.jpg"));
	}
}
