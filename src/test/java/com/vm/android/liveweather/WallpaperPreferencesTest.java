/*
 * Starts the full wallpaper at noon (minute 720) under a clear sky, code 113, at 20 °C. Each test
 * then stores settings the way the settings screen does and checks the running scene. The tests
 * cover the time-of-day and condition overrides, per-layer visibility and speed, the airship
 * count, the random modes' timers, camera scrolling, and releasing resources on pause.
 */
package com.vm.android.liveweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vm.android.liveweather.entity.AirshipDecor;
import com.vm.android.liveweather.entity.AirshipEntity;
import com.vm.android.liveweather.entity.WeatherEntity;
import com.vm.android.settings.SwitchSettings;
import com.vm.android.settings.VisibleCountSettings;
import com.vm.android.settings.VisibleSpeedSettings;
import com.vm.android.wallpaper.PrefKeys;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import start.WallpaperStart;

/**
 * Settings stored as the settings screen stores them, applied to the running full wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPreferencesTest extends WallpaperFixture {

	/** Whether the layers of that name are running (lightning and meteorites stop when inactive). */
	private List<Boolean> running(String name) throws Exception {
		// One entry per layer with that name, in layer order, true where the layer is not stopped;
		// lightning has two layers, so it gives two entries.
		return WallpaperStart.layers(this.service).stream().filter(l -> name.equals(l.getName()))
				.map(l -> !l.isStopped()).collect(Collectors.toList());
	}

	/**
	 * Serializes visibility and speed under settingsKey + "_" + name, the key the wallpaper reads
	 * for that layer.
	 */
	private void layer(String name, boolean visible, int speed) {
		VisibleSpeedSettings settings = new VisibleSpeedSettings();
		settings.setVisible(visible);
		settings.setSpeed(speed);
		set(PreferenceKeys.settingsKey + "_" + name, settings.serialize());
	}

	@Test
	public void timeOfDayAndWeatherListsOverrideTheSunAndTheFetchedWeather() throws Exception {
		start(WeatherWallpaperService.class, 720, 113, 20);
		// The Night override is stored inside awaitFetches, so the weather fetch has finished
		// before the Storm condition is set; the scene then follows the two overrides rather than
		// code 113.
		WallpaperStart.awaitFetches(() -> set(PreferenceKeys.stateKey, "Night"));
		set(PreferenceKeys.conditionKey, "Storm");
		WallpaperStart.frames(0.1);
		String scene = scene();
		// Storm at night resolves to night_storm.jpg with rain particles on, the same row
		// WeatherStateTest gives for storm weather.
		assertTrue(scene, scene.contains("background night_storm.jpg") && scene.contains("rain visible particles on"));
		// In a storm both lightning layers run and the meteorite layer is stopped; switching to
		// Clear reverses both.
		assertEquals("[true, true]", running("lightning").toString());
		assertEquals("[false]", running("meteorite").toString());

		set(PreferenceKeys.conditionKey, "Clear");
		WallpaperStart.frames(0.1);
		scene = scene();
		assertTrue(scene, scene.contains("background night.jpg") && scene.contains("rain hidden particles off"));
		assertEquals("[false, false]", running("lightning").toString());
		assertEquals("[true]", running("meteorite").toString());
	}

	@Test
	public void layerVisibilitySpeedAndAirshipModel() throws Exception {
		start(WeatherWallpaperService.class, 720, 113, 20);
		// Clouds are hidden even at speed 100; birds stay visible but with speed 0.
		layer("cloud", false, 100);
		layer("bird", true, 0);
		WeatherEntity bird = WallpaperStart.layers(this.service).stream().filter(l -> "bird".equals(l.getName())).findFirst().get();
		// The bird's q() value is read before and after one second of frames; with speed 0 it must
		// be exactly equal.
		float x = bird.getSprite().q();
		WallpaperStart.frames(1);
		assertTrue(scene(), scene().contains("cloud hidden") && !scene().contains("cloud visible"));
		assertEquals(x, bird.getSprite().q(), 0f);

		VisibleCountSettings airship = new VisibleCountSettings();
		airship.setCount(2);
		set(PreferenceKeys.settingsKey + "_airship", airship.serialize());
		// A count of 2 gives one AirshipDecor layer; dropping it to 1 gives one AirshipEntity
		// layer instead.
		assertEquals(1, WallpaperStart.layers(this.service).stream().filter(l -> l instanceof AirshipDecor).count());
		airship.setCount(1);
		set(PreferenceKeys.settingsKey + "_airship", airship.serialize());
		assertEquals(1, WallpaperStart.layers(this.service).stream().filter(l -> l instanceof AirshipEntity).count());
	}

	@Test
	public void randomModesRedrawEachRefreshInterval() throws Exception {
		start(WeatherWallpaperService.class, 720, 113, 20);
		// Both random flags are written directly as booleans, since they are not stored as JSON
		// strings.
		this.service.getSharedPreferences(PreferenceKeys.prefsName, 0).edit()
				.putBoolean(PreferenceKeys.randomStateKey, true).putBoolean(PreferenceKeys.randomTimeKey, true).commit();
		// After 599 s both timers read above 598000 ms; two more seconds bring both below 2000 ms,
		// so each restarted somewhere between 599 and 601 s.
		WallpaperStart.frames(599);
		assertTrue(this.service.stateTimer > 598000 && this.service.weatherTimer > 598000);
		WallpaperStart.frames(2);
		assertTrue(this.service.stateTimer < 2000 && this.service.weatherTimer < 2000);
	}

	@Test
	public void scrollFollowsTheLauncherAndPerformanceReleasesResourcesOnPause() throws Exception {
		start(WeatherWallpaperService.class, 720, 113, 20);
		// The camera comes from the child scene, whose centre X shows how far the view is
		// scrolled.
		org.andengine.b.a.a_2 camera = ((org.andengine.c.d.a_2) WallpaperStart.scene(this.service).getChildScene()).getCamera();
		// With scrolling at its default, an x offset of 0.25 leaves the centre at 576; once
		// scrolling is switched on, the same offset moves it to 270.
		this.engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
		assertEquals(576f, camera.getCenterX(), 0f);
		set(PrefKeys.scrollKey, SwitchSettings.serializeOn());
		this.engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
		assertEquals(270f, camera.getCenterX(), 0f);

		pauseResume();
		// With performance at its default, a pause and resume logs no release of resources.
		assertTrue(ShadowLog.getLogsForTag("AndEngine").stream().noneMatch(l -> l.msg.contains("release_resources")));
		set(PrefKeys.performanceKey, SwitchSettings.serializeOff());
		// After performance is switched off, pausing logs onPause[release_resources], and resuming
		// reloads them.
		pauseResume();
		assertTrue(ShadowLog.getLogsForTag("AndEngine").stream().anyMatch(l -> l.msg.contains("onPause[release_resources]")));
		assertTrue(ShadowLog.getLogsForTag("AndEngine").stream().anyMatch(l -> l.msg.contains("onReloadResources")));
	}
}
