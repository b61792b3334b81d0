/*
 * Opens the settings activities, the launcher and a wallpaper service through the host helpers,
 * and checks what each shows or starts. The lite screen requests fine location with code 1 until
 * it is granted, and marks the announce as shown without showing it. It lists 19 preferences and
 * starts a VIEW intent for each link button. A preference activity opened after the full service
 * is shown gets only an unlicensed dialog, whose OK finishes it. The rate dialog is driven by open
 * counts kept in shared preferences. The launcher shows a hint toast, starts the live wallpaper
 * chooser and finishes.
 */
package com.vm.android.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.SettingsStart.button;
import static start.SettingsStart.click;
import static start.SettingsStart.open;
import static start.SettingsStart.prefs;
import static start.SettingsStart.press;
import static start.SettingsStart.started;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;

import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.WeatherWallpaperSettingsActivityLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.WallpaperStart;

/** The settings screens and the launcher, opened as the system opens them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

	@Test
	public void liteScreenAsksForLocationShowsNoAnnounceAndOpensTheFullVersionPage() {
		WeatherWallpaperSettingsActivityLite lite = open(WeatherWallpaperSettingsActivityLite.class);
		// The first requested permission is fine location, with request code 1.
		assertEquals("android.permission.ACCESS_FINE_LOCATION", shadowOf(lite).getLastRequestedPermission().requestedPermissions[0]);
		assertEquals(1, shadowOf(lite).getLastRequestedPermission().requestCode);
		// No announce dialog appears, yet announce_dialog_shown is already stored true, so it is
		// not shown on later opens either.
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(prefs(lite).getBoolean("announce_dialog_shown", false));
		// Drains the permission request so the next started call sees the Upgrade button's intent.
		started(lite);
		click(button(lite, "Upgrade"));
		assertEquals("android.intent.action.VIEW market://details?id=com.vm.android.liveweather.aegl2", started(lite));

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
		// Once the permission is granted, a newly opened screen makes no request.
		assertNull(shadowOf(open(WeatherWallpaperSettingsActivityLite.class)).getLastRequestedPermission());
	}

	@Test
	public void screenListsThePreferencesAndOpensEachLink() {
		WeatherWallpaperSettingsActivityLite full = open(WeatherWallpaperSettingsActivityLite.class);
		started(full); // the location permission request
		// 19 rows in the root adapter of the preference screen.
		assertEquals(19, full.getPreferenceScreen().getRootAdapter().getCount());
		String[][] links = {{"Facebook", "https://www.facebook.com/ExampleStudio"},
				{"Google+", "https://plus.google.com/u/0/communities/000000000000000000000"},
				{"Twitter", "https://twitter.com/ExampleStudio"}, {"VK", "http://vk.com/examplestudio"},
				{"YouTube", "http://www.youtube.com/user/ExampleStudio"}, {"Website", "http://studio.example"}};
		// Each click should start exactly one VIEW intent for its link; started consumes it, so
		// every pass sees only its own.
		for (String[] link : links) {
			click(button(full, link[0]));
			assertEquals("android.intent.action.VIEW " + link[1], started(full));
		}
	}

	@Test
	public void refusedLicenceShowsOnlyTheUnlicensedDialog() {
		// The full service is created and shown before the activity opens; the activity then gets
		// only the unlicensed message and no preference screen.
		WallpaperService service = Robolectric.buildService(WeatherWallpaperService.class).create().get();
		WallpaperStart.show(service, 1080, 1920);
		WallpaperPreferenceActivity full = open(WallpaperPreferenceActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your copy is not licensed", shadowOf(dialog).getMessage());
		assertNull(full.getPreferenceScreen());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(full.isFinishing());
	}

	@Test
	public void rateDialogShowsOnTheThirdOpenThenAfterRemindLaterOnTheSecond() {
		// The first two opens show nothing and the third shows the dialog, with
		// show_rate_checks_number back at 0.
		for (int open = 1; open <= 2; open++)
			assertNull(rateDialogOnOpen());
		Dialog rate = rateDialogOnOpen();
		SharedPreferences prefs = prefs(RuntimeEnvironment.getApplication());
		assertEquals(0, prefs.getInt("show_rate_checks_number", -1));
		// Remind me later closes the dialog and sets show_rate_after to 0; the next open shows
		// nothing and the one after shows the dialog again.
		click(button(rate, "Remind me later"));
		assertFalse(rate.isShowing());
		assertEquals(0, prefs.getInt("show_rate_after", -1));
		assertNull(rateDialogOnOpen());
		// No, thanks sets stop_rate, after which three more opens show nothing.
		click(button(rateDialogOnOpen(), "No, thanks"));
		assertTrue(prefs.getBoolean("stop_rate", false));
		for (int open = 1; open <= 3; open++)
			assertNull(rateDialogOnOpen());
	}

	@Test
	public void rateNowOpensTheStorePageAndStopsAsking() {
		WeatherWallpaperSettingsActivityLite full = open(WeatherWallpaperSettingsActivityLite.class);
		started(full); // the location permission request
		// The Rate button on the screen opens the dialog; Rate now starts the lite package's VIEW
		// intent, closes the dialog and sets stop_rate.
		click(button(full, "Rate"));
		Dialog rate = ShadowDialog.getLatestDialog();
		click(button(rate, "Rate now"));
		assertEquals("android.intent.action.VIEW market://details?id=com.vm.android.liveweather.aegl2.lite", started(full));
		assertFalse(rate.isShowing());
		assertTrue(prefs(full).getBoolean("stop_rate", false));
	}

	@Test
	public void launcherHintsStartsTheChooserAndFinishes() {
		WallpaperLauncherActivity launcher = open(WallpaperLauncherActivity.class);
		assertEquals("Please choose Live Weather from the list", ShadowToast.getTextOfLatestToast());
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", started(launcher));
		assertTrue(launcher.isFinishing());
	}

	private static Dialog rateDialogOnOpen() {
		// Resets the dialog record so a null result means this open showed no dialog; any dialog
		// that does show must carry the rate button and be showing.
		ShadowDialog.reset();
		open(WeatherWallpaperSettingsActivityLite.class);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null) {
			assertNotNull(dialog.findViewById(com.vm.android.rate.RateButtonIds.rateButton));
			assertTrue(dialog.isShowing());
		}
		return dialog;
	}
}
