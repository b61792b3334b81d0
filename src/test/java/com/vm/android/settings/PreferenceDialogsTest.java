/*
 * Opens the lite settings activity before each test and taps preferences as a user would. Each
 * test works a dialog's lists, check boxes, seek bars and buttons, then reads the stored strings
 * back through the parsers the wallpaper uses: WallpaperSettings, ThemeSettings, SwitchSettings,
 * TimeOfDay and WeatherSelection. Other tests check that stored values fill the dialogs and that
 * Cancel keeps them. They also check that broken or absent strings fall back to defaults, that
 * settings buttons ask before opening the system settings, and that the upgrade dialog starts its
 * VIEW intent only on its positive button.
 */
package com.vm.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.SettingsStart.button;
import static start.SettingsStart.click;
import static start.SettingsStart.content;
import static start.SettingsStart.open;
import static start.SettingsStart.press;
import static start.SettingsStart.show;
import static start.SettingsStart.started;
import static start.SettingsStart.tap;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.vm.android.liveweather.PreferenceKeys;
import com.vm.android.liveweather.WeatherSelection;
import com.vm.android.liveweather.WeatherWallpaperSettingsActivityLite;
import com.vm.android.liveweather.aegl2.lite.R;
import com.vm.android.liveweather.preference.ThemeSettings;
import com.vm.android.liveweather.preference.WallpaperSettings;
import com.vm.android.liveweather.weather.DetailLevel;
import com.vm.android.liveweather.weather.TimeOfDay;
import com.vm.h.weather.SkyCondition;
import com.vm.h.weather.WindSpeedUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import start.SettingsStart;

/** The preference dialogs of the settings screen, tapped as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceDialogsTest {

	/**
	 * Reopened for every test by openScreen, so dialogs and started intents do not carry over.
	 */
	private WeatherWallpaperSettingsActivityLite screen;
	private SharedPreferences prefs;

	@Before
	public void openScreen() {
		screen = open(WeatherWallpaperSettingsActivityLite.class);
		// started returns and consumes the next started intent ("nothing" when none); draining the
		// permission request here lets later checks see only what the test triggers.
		started(screen); // the location permission request
		prefs = SettingsStart.prefs(screen);
	}

	@Test
	public void eachDialogSavesOnOkWhatTheWallpaperReads() {
		// List position 3 of the time-of-day dialog stores Night; position 5 of the condition
		// dialog stores Storm.
		Dialog d = tap(screen, "time_of_day");
		((AlertDialog) d).getListView().performItemClick(null, 3, 3);
		// Runs the main looper so the save queued by the item click has happened before prefs are
		// read.
		SettingsStart.idle();
		assertEquals(TimeOfDay.Night, TimeOfDay.fromLabel(prefs.getString(PreferenceKeys.stateKey, null)));
		d = tap(screen, "condition");
		((AlertDialog) d).getListView().performItemClick(null, 5, 5);
		SettingsStart.idle();
		assertEquals(SkyCondition.Storm, WeatherSelection.fromName(prefs.getString(PreferenceKeys.conditionKey, null)).getType());
		// Each of these is a check box preference that starts off, so a single tap stores true.
		for (String key : new String[] {PreferenceKeys.randomStateKey, PreferenceKeys.randomTimeKey, PreferenceKeys.previewKey}) {
			tap(screen, key);
			assertTrue(key, prefs.getBoolean(key, false));
		}

		d = tap(screen, "layers_bird");
		// The visible box starts checked, as the defaults test shows, so one click unchecks it;
		// the speed is then set to 40 before OK.
		click(d.findViewById(ViewIds.visibleCheckBox));
		((SeekBar) d.findViewById(ViewIds.speedSeekBar)).setProgress(40);
		press(d, DialogInterface.BUTTON_POSITIVE);
		assertFalse(WallpaperSettings.parse(prefs).getLayer("bird").isVisible());
		assertEquals(40, WallpaperSettings.parse(prefs).getLayer("bird").getIntensity());
		d = tap(screen, "layers_airship");
		((SeekBar) d.findViewById(ViewIds.countSeekBar)).setProgress(1);
		assertEquals("2", show(d.findViewById(ViewIds.countValue)));
		press(d, DialogInterface.BUTTON_POSITIVE);
		assertEquals(2, WallpaperSettings.parse(prefs).getSetting("airship").getValue());

		d = tap(screen, PreferenceKeys.themeKey);
		// Picks the None detail level and mph wind speed; only OK writes them to the theme string.
		click(button(d, "None"));
		click(button(d, "mph"));
		press(d, DialogInterface.BUTTON_POSITIVE);
		ThemeSettings theme = new ThemeSettings(prefs.getString(PreferenceKeys.themeKey, null));
		assertEquals(DetailLevel.None, theme.getDetailLevel());
		assertEquals(WindSpeedUnit.MilesPerHour, theme.getWindSpeedUnit());

		// Scroll and performance both start switched on, so one click on the switch stores them
		// off.
		for (String key : new String[] {"scroll", "performance"}) {
			d = tap(screen, key);
			click(d.findViewById(ViewIds.switchCheckBox));
			press(d, DialogInterface.BUTTON_POSITIVE);
			assertFalse(key, SwitchSettings.isSwitchedOn(prefs.getString(key, null)));
		}
		d = tap(screen, "weather_settings");
		click(button(d, "Torr"));
		press(d, DialogInterface.BUTTON_POSITIVE);
		// Only the pressure was changed, yet the whole JSON is stored, with switched_on true and
		// Celsius at their defaults.
		assertEquals("{\"switched_on\":true,\"temperature_scale\":\"Celsius\",\"pressure_scale\":\"Torr\"}",
				prefs.getString("weather_settings", null));
	}

	@Test
	public void dialogsShowTheStoredValueAndCancelKeepsIt() {
		// The exact stored string is compared after Cancel, so any rewrite on cancel would fail
		// the test.
		String cloud = "{\"visible\":false,\"speed\":30}";
		prefs.edit().putString("layers_cloud", cloud).putString("layers_airship", "{\"visible\":true,\"count\":2}")
				.putString("theme", "{\"detail_level\":\"Simple\",\"temperature_scale\":\"Fahrenheit\"}")
				.putString("weather_settings", "{\"switched_on\":false,\"pressure_scale\":\"Torr\"}").commit();
		Dialog d = tap(screen, "layers_cloud");
		// The stored false visibility and speed 30 fill the dialog as an unchecked box and 30 of a
		// 200 maximum.
		assertTrue(show(content(d)).contains("[ ] Visible 30/200"));
		click(d.findViewById(ViewIds.visibleCheckBox));
		press(d, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(cloud, prefs.getString("layers_cloud", null));

		d = tap(screen, "layers_airship");
		// A stored count of 2 opens at progress 1, the reverse of the count + 1 shown.
		assertEquals(1, ((SeekBar) d.findViewById(ViewIds.countSeekBar)).getProgress());
		assertEquals("2", show(d.findViewById(ViewIds.countValue)));
		press(d, DialogInterface.BUTTON_NEGATIVE);

		d = tap(screen, "theme");
		// Simple and °F come from the stored theme; pressure and wind, absent from it, show their
		// defaults hPa and m/s.
		assertTrue(show(content(d)).contains("(Simple) Temperature (°F) Pressure (hPa) Wind speed (m/s)"));
		press(d, DialogInterface.BUTTON_NEGATIVE);

		d = tap(screen, "weather_settings");
		// switched_on false and Torr come from the stored string; Celsius is the default
		// temperature scale.
		assertTrue(show(content(d)).contains("[ ] Show the weather (Celsius) (Torr)"));
	}

	@Test
	public void unparsableOrAbsentStringsShowTheDefaults() {
		// Neither string parses, so the dialogs and the parser must both fall back to defaults.
		prefs.edit().putString("layers_rain", "not json").putString("scroll", "{").commit();
		Dialog d = tap(screen, "layers_rain");
		// Default for a layer is visible at speed 100, in the dialog and in WallpaperSettings
		// alike.
		assertTrue(((CheckBox) d.findViewById(ViewIds.visibleCheckBox)).isChecked());
		assertEquals(100, ((SeekBar) d.findViewById(ViewIds.speedSeekBar)).getProgress());
		assertTrue(WallpaperSettings.parse(prefs).getLayer("rain").isVisible());
		assertEquals(100, WallpaperSettings.parse(prefs).getLayer("rain").getIntensity());
		d = tap(screen, "scroll");
		assertTrue(((CheckBox) d.findViewById(ViewIds.switchCheckBox)).isChecked());
		d = tap(screen, "layers_airship");
		// With no airship string the count bar opens at progress 0, shows 1, and the parser also
		// gives 1.
		assertEquals(0, ((SeekBar) d.findViewById(ViewIds.countSeekBar)).getProgress());
		assertEquals("1", show(d.findViewById(ViewIds.countValue)));
		assertEquals(1, WallpaperSettings.parse(prefs).getSetting("airship").getValue());
		d = tap(screen, "theme");
		// OK with no stored theme writes the default detail level, Extended.
		press(d, DialogInterface.BUTTON_POSITIVE);
		assertEquals(DetailLevel.Extended, new ThemeSettings(prefs.getString("theme", null)).getDetailLevel());
	}

	@Test
	public void settingsButtonsAskBeforeOpeningTheSystemSettings() {
		Dialog d = tap(screen, "theme");
		// The settings button shows a confirmation first; Cancel starts nothing, and only the
		// positive button starts the system settings intent.
		click(d.findViewById(R.id.popupSettingsButton));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Open the system settings?", shadowOf(prompt).getMessage());
		press(prompt, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("nothing", started(screen));
		click(d.findViewById(R.id.popupSettingsButton));
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("android.settings.SETTINGS", started(screen));

		d = tap(screen, "weather_settings");
		click(d.findViewById(R.id.settings_button));
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("android.settings.SETTINGS", started(screen));
	}

	@Test
	public void upgradeDialogOpensTheFullVersionPageOnlyOnUpgrade() {
		// A second lite activity, separate from the screen opened in openScreen, with its own
		// permission request drained next.
		WeatherWallpaperSettingsActivityLite lite = open(WeatherWallpaperSettingsActivityLite.class);
		started(lite);
		// The negative button closes the dialog without starting anything.
		press(tap(lite, "upgrade"), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("nothing", started(lite));
		Dialog d = tap(lite, "upgrade");
		assertEquals("Upgrade", ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getText());
		press(d, DialogInterface.BUTTON_POSITIVE);
		assertEquals("android.intent.action.VIEW market://details?id=com.vm.android.liveweather.aegl2", started(lite));
		// Choosing Upgrade stores nothing under the upgrade key.
		assertNull(SettingsStart.prefs(lite).getString("upgrade", null));
	}
}
