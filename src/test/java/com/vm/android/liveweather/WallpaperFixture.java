package com.vm.android.liveweather;

import android.content.Context;
import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;

import com.sunrise.calculator.SunTimeCalculator;
import com.sunrise.calculator.geo.Coordinates;
import com.vm.time.CalendarDateTime;
import com.vm.time.TimeZoneHolder;
import com.vm.wwo.WwoServer;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.robolectric.Robolectric;

import start.WallpaperStart;

/**
 * A wallpaper started by the host (start.WallpaperStart) at a place and clock time the tests choose:
 * the device's zone is set so that its clock now reads the minute wanted, and the device stands on the
 * equator at the longitude where the sun keeps that clock. The WWO stand-in answers there with one
 * weather all day.
 */
abstract class WallpaperFixture {
	static final int WIDTH = 1080, HEIGHT = 1920;
	private final TimeZone zone = TimeZone.getDefault();
	File data;
	WwoServer server;
	WeatherWallpaperService service;
	WallpaperService.Engine engine;
	double longitude;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
		TimeZone.setDefault(this.zone);
	}

	/** Sets the device's zone so that its clock now reads the minute of the day; returns the longitude the sun keeps it at. */
	static double clock(double minute) {
		long day = 86400000L;
		long offset = Math.floorMod((long) (minute * 60000) - System.currentTimeMillis(), day);
		offset -= offset > day / 2 ? day : 0;
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "device"));
		return offset / 240000.0;
	}

	/** Today's sunset on the equator in minutes of the day, where the sun keeps the clock. */
	static float sunset() {
		return new SunTimeCalculator(new Coordinates(0, clock(720)), new TimeZoneHolder(TimeZone.getDefault()))
				.getSunset(new CalendarDateTime()).timeOfDay();
	}

	/** Clock, data and server, the service created and shown by the host; no location yet. */
	void prepare(Class<? extends WeatherWallpaperService> type, double minute, int weatherCode, int tempC) throws Exception {
		this.longitude = clock(minute);
		this.data = File.createTempFile("wwo", ".json");
		this.data.deleteOnExit();
		Files.write(this.data.toPath(), String.format(Locale.US, "{\"locations\": [{\"lat\": 0, \"lon\": %f, \"utcOffset\": 0, "
				+ "\"days\": [[{\"hour\": 0, \"weatherCode\": %d, \"tempC\": %d, \"FeelsLikeC\": %d, \"humidity\": 60, "
				+ "\"pressure\": 1010, \"windspeedKmph\": 36, \"winddirDegree\": 180}]]}]}",
				this.longitude, weatherCode, tempC, tempC - 2).getBytes(StandardCharsets.UTF_8));
		this.server = WallpaperStart.serve(this.data);
		this.service = Robolectric.buildService(type).create().get();
		this.engine = WallpaperStart.show(this.service, WIDTH, HEIGHT);
	}

	/** prepare, then the device's location fix and the weather fetched for it. */
	void start(Class<? extends WeatherWallpaperService> type, double minute, int weatherCode, int tempC) throws Exception {
		prepare(type, minute, weatherCode, tempC);
		WallpaperStart.locate(0, this.longitude);
	}

	void restartServer() throws Exception {
		this.server.start(this.data, URI.create(System.getProperty("wwo.url")).getPort());
	}

	String scene() throws Exception {
		return WallpaperStart.describe(this.service);
	}

	void doubleChange() throws InterruptedException {
		WallpaperStart.popup(this.engine, WIDTH, HEIGHT);
	}

	/** Hidden and shown again: the host's pause and resume. */
	void pauseResume() {
		this.engine.onVisibilityChanged(false);
		this.engine.onVisibilityChanged(true);
	}

	/** Stores a setting as the settings screen does; the running wallpaper is told at once. */
	void set(String key, String value) {
		SharedPreferences prefs = this.service.getSharedPreferences(PreferenceKeys.prefsName, Context.MODE_PRIVATE);
		prefs.edit().putString(key, value).commit();
	}
}
