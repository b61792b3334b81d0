/*
 * Drives the app's preference screens and launcher through Robolectric as a user would, and prints
 * what each screen shows and what each tap stored or started. Every helper that acts on a view
 * ends by idling the main looper, so dialogs, preference writes and started intents exist before
 * the next read. Taps find preference rows by key and buttons by exact label. started() drains the
 * recorded intents, so each print reports only what the last action started. Test methods run in
 * name order: full, launcher, lite, unlicensed.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.DialogPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.liveweather.OnUpgradeReceiver;
import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.WeatherWallpaperSettingsActivityLite;
import com.vm.android.liveweather.aegl2.lite.R;
import com.vm.android.liveweather.preference.LayerPreference;
import com.vm.android.liveweather.preference.ThemeSettings;
import com.vm.android.liveweather.preference.WallpaperSettings;
import com.vm.android.wallpaper.WallpaperLauncherActivity;
import com.vm.android.wallpaper.WallpaperPreferenceActivity;

import java.util.Arrays;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part for the settings screens and the launcher: opens each activity as the system
 * does and performs a user's taps, printing what the screen shows and what each tap stored or
 * started; last, starts the full wallpaper, whose licence check is refused, and opens its screen.
 * Values: -Dtime -Dweather -Dspeed -Dairship -Dpopup -Dwind -Dunit (defaults in full()).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SettingsStart {

	/** Created, started, resumed and shown, as the system opens an activity. */
	public static <T extends Activity> T open(Class<T> type) {
		T activity = Robolectric.buildActivity(type).setup().get();
		// Runs work posted during creation, such as a dialog shown on opening, before the caller
		// inspects the screen.
		idle();
		return activity;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap on the preference's row; returns its dialog, if it opens one. */
	public static Dialog tap(PreferenceActivity screen, String key) {
		// Searches only the root screen's rows, so an unknown key or a key on a nested screen
		// throws.
		ListAdapter rows = screen.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			Preference p = (Preference) rows.getItem(i);
			if (key.equals(p.getKey())) {
				// The adapter index is passed as the list position; the view is null because only
				// the click handler matters.
				screen.getListView().performItemClick(null, i, rows.getItemId(i));
				idle();
				// Check box rows toggle and return null; dialog rows return their dialog, which
				// exists only once the click has shown it.
				return p instanceof DialogPreference ? ((DialogPreference) p).getDialog() : null;
			}
		}
		throw new IllegalArgumentException("no preference " + key);
	}

	/** A tap on a dialog's button (DialogInterface.BUTTON_POSITIVE, ...). */
	public static void press(Dialog dialog, int which) {
		((AlertDialog) dialog).getButton(which).performClick();
		idle();
	}

	/** A tap on a view. */
	public static void click(View view) {
		view.performClick();
		idle();
	}

	/** The button, check box or radio button with this label on the screen or dialog. */
	public static View button(Activity screen, String label) {
		// A depth-first search of the whole window that returns the first match, or null when no
		// label matches.
		return find(screen.getWindow().getDecorView(), label);
	}

	public static View button(Dialog dialog, String label) {
		return find(dialog.getWindow().getDecorView(), label);
	}

	private static View find(View view, String label) {
		// CheckBox and RadioButton extend Button, so they match too; the label must equal the text
		// exactly.
		if (view instanceof Button && label.contentEquals(((Button) view).getText()))
			return view;
		// The instanceof test in the condition ends the loop for views that have no children.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), label);
			if (found != null)
				return found;
		}
		return null;
	}

	/** The preferences file the screens write and the wallpaper reads. */
	public static SharedPreferences prefs(Context screen) {
		// Mode 0 is MODE_PRIVATE; the name comes from the string resource shared with the
		// wallpaper.
		return screen.getSharedPreferences(screen.getString(R.string.preferences_name), 0);
	}

	/** What a view shows: check boxes, radio choices, seek bars and texts. */
	public static String show(View view) {
		// Null, invisible and gone views give an empty string, which the grouping branch below
		// skips.
		if (view == null || view.getVisibility() != View.VISIBLE)
			return "";
		// CheckBox is tested before Button, and Button before TextView, because each later class
		// is a superclass of the earlier one.
		if (view instanceof CheckBox)
			return "[" + (((CheckBox) view).isChecked() ? "x" : " ") + "] " + ((CheckBox) view).getText();
		if (view instanceof SeekBar)
			return ((SeekBar) view).getProgress() + "/" + ((SeekBar) view).getMax();
		if (view instanceof RadioGroup) {
			// With no choice made the id is -1, findViewById finds nothing and "(-)" is shown;
			// otherwise it is, for example, "(Fahrenheit)".
			View checked = view.findViewById(((RadioGroup) view).getCheckedRadioButtonId());
			return "(" + (checked == null ? "-" : ((TextView) checked).getText()) + ")";
		}
		if (view instanceof Button)
			return "<" + ((Button) view).getText() + ">";
		if (view instanceof TextView)
			return ((TextView) view).getText().toString();
		// Any other group joins its children's non-empty texts with single spaces.
		StringBuilder s = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String child = show(((ViewGroup) view).getChildAt(i));
			if (!child.isEmpty())
				s.append(s.length() > 0 ? " " : "").append(child);
		}
		return s.toString();
	}

	public static View content(Dialog dialog) {
		// The dialog's content frame, so show() covers its title, message, controls and buttons.
		return dialog.findViewById(android.R.id.content);
	}

	/** The preference rows (title and, for switches, their state) and the buttons. */
	public static String screen(PreferenceActivity screen) {
		StringBuilder s = new StringBuilder();
		ListAdapter rows = screen.getPreferenceScreen().getRootAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			Preference p = (Preference) rows.getItem(i);
			s.append(i > 0 ? ", " : "").append(p.getTitle());
			// TwoStatePreference covers check box and switch rows, which get [x] or [ ] after the
			// title.
			if (p instanceof android.preference.TwoStatePreference)
				s.append(((android.preference.TwoStatePreference) p).isChecked() ? " [x]" : " [ ]");
		}
		View list = screen.findViewById(android.R.id.list);
		// Reads the buttons from the list's parent's second child; if that child is missing,
		// show(null) gives an empty string.
		return s + "\n  buttons: " + show(((ViewGroup) list.getParent()).getChildAt(1));
	}

	/** The intents started since the last call, as action and data. */
	public static String started(Activity activity) {
		StringBuilder s = new StringBuilder();
		// Each call to getNextStartedActivity removes one intent from the queue, so this loop
		// empties it.
		for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null;)
			s.append(s.length() > 0 ? ", " : "").append(i.getAction()).append(i.getData() == null ? "" : " " + i.getData());
		return s.length() == 0 ? "nothing" : s.toString();
	}

	static void print(String line) {
		System.out.println(line);
	}

	@Test
	public void lite() {
		WeatherWallpaperSettingsActivityLite lite = open(WeatherWallpaperSettingsActivityLite.class);
		print("lite settings: " + screen(lite));
		// Reports the permission request the lite screen made on opening, then drains whatever it
		// started.
		print("  permission asked: " + Arrays.toString(shadowOf(lite).getLastRequestedPermission().requestedPermissions)
				+ " (started " + started(lite) + ")");
		print("  promo active: " + OnUpgradeReceiver.isPromoActive(lite) + ", announce_dialog_shown="
				+ prefs(lite).getBoolean("announce_dialog_shown", false) + ", dialog shown: "
				+ (ShadowDialog.getLatestDialog() == null ? "none" : show(content(ShadowDialog.getLatestDialog()))));
		// The Upgrade button on the screen; the upgrade preference row is tapped separately below,
		// and its dialog's positive button is pressed.
		click(button(lite, "Upgrade"));
		print("  tap Upgrade -> started " + started(lite));
		Dialog upgrade = tap(lite, "upgrade");
		print("  tap Full version -> dialog: " + show(content(upgrade)));
		press(upgrade, DialogInterface.BUTTON_POSITIVE);
		print("  tap Upgrade -> started " + started(lite));
	}

	@Test
	public void full() {
		// Defaults used when the system property is unset; each value must match a list entry or
		// button label exactly.
		String time = System.getProperty("time", "Night"), weather = System.getProperty("weather", "Rain");
		int speed = Integer.getInteger("speed", 150), airship = Integer.getInteger("airship", 2);
		String popup = System.getProperty("popup", "Simple"), wind = System.getProperty("wind", "km/h");
		String unit = System.getProperty("unit", "Fahrenheit");
		WallpaperPreferenceActivity full = open(WallpaperPreferenceActivity.class);
		SharedPreferences prefs = prefs(full);
		print("full settings: " + screen(full));

		for (String[] list : new String[][] {{"time_of_day", time}, {"condition", weather}}) {
			Dialog d = tap(full, list[0]);
			ListView items = ((AlertDialog) d).getListView();
			// Clicks the item at the index of the wanted value, so the value must be one of the
			// list's entry values.
			items.performItemClick(null, ((ListPreference) full.findPreference(list[0])).findIndexOfValue(list[1]), 0);
			idle();
			print("  tap " + full.findPreference(list[0]).getTitle() + " -> list of " + items.getCount() + ", pick "
					+ list[1] + " -> stored " + list[0] + "=" + prefs.getString(list[0], null));
		}
		// Check box rows toggle when tapped and open no dialog, so the stored flag is read
		// straight away.
		for (String key : new String[] {"random_state", "random_time", "preview"}) {
			tap(full, key);
			print("  tap " + full.findPreference(key).getTitle() + " -> stored " + key + "=" + prefs.getBoolean(key, false));
		}

		Dialog theme = tap(full, "theme");
		print("  tap Forecast popup -> " + show(content(theme)));
		// The popup style and wind unit are picked by clicking the buttons labelled with the given
		// values.
		click(button(theme, popup));
		click(button(theme, wind));
		click(button(theme, "System settings"));
		// Tapping System settings opened a new alert dialog, which is the latest one now.
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		print("    tap System settings -> prompt \"" + shadowOf(prompt).getMessage() + "\" " + show(content(prompt)));
		press(prompt, DialogInterface.BUTTON_POSITIVE);
		print("    tap Open settings -> started " + started(full));
		// The theme value is written only when the theme dialog is confirmed, after the prompt is
		// handled.
		press(theme, DialogInterface.BUTTON_POSITIVE);
		print("    OK -> stored theme=" + prefs.getString("theme", null) + " -> wallpaper reads detail "
				+ new ThemeSettings(prefs.getString("theme", null)).getDetailLevel());

		Dialog units = tap(full, "weather_settings");
		print("  tap Weather units -> " + show(content(units)));
		click(button(units, unit));
		press(units, DialogInterface.BUTTON_POSITIVE);
		print("    pick " + unit + ", OK -> stored weather_settings=" + prefs.getString("weather_settings", null));

		for (String key : new String[] {"scroll", "performance"}) {
			Dialog d = tap(full, key);
			String shown = show(content(d));
			// Toggles the dialog's box and confirms, so the stored value shows the flipped state.
			click(d.findViewById(R.id.switch_check_box));
			press(d, DialogInterface.BUTTON_POSITIVE);
			print("  tap " + full.findPreference(key).getTitle() + " -> " + shown + "; tap the box, OK -> stored " + key + "="
					+ prefs.getString(key, null));
		}

		Dialog clouds = tap(full, "layers_cloud");
		String shown = show(content(clouds));
		((SeekBar) clouds.findViewById(R.id.speed_seek_bar)).setProgress(speed);
		press(clouds, DialogInterface.BUTTON_POSITIVE);
		LayerPreference cloud = WallpaperSettings.parse(prefs).getLayer("cloud");
		print("  tap Clouds -> " + shown + "; speed " + speed + ", OK -> stored layers_cloud=" + prefs.getString("layers_cloud", null)
				+ " -> wallpaper reads visible " + cloud.isVisible() + ", intensity " + cloud.getIntensity());
		Dialog smoke = tap(full, "layers_smoke");
		click(smoke.findViewById(R.id.visible_check_box));
		// Cancel discards the unticked box, so the stored value should not change.
		press(smoke, DialogInterface.BUTTON_NEGATIVE);
		print("  tap Smoke -> untick Visible, Cancel -> stored layers_smoke=" + prefs.getString("layers_smoke", null));
		Dialog ship = tap(full, "layers_airship");
		shown = show(content(ship));
		((SeekBar) ship.findViewById(R.id.count_seek_bar)).setProgress(airship - 1);
		// Shown again after the change, to print how the dialog's text follows the new model.
		print("  tap Airship -> " + shown + "; model " + airship + " shows " + show(content(ship)));
		press(ship, DialogInterface.BUTTON_POSITIVE);
		print("    OK -> stored layers_airship=" + prefs.getString("layers_airship", null) + " -> wallpaper reads model "
				+ WallpaperSettings.parse(prefs).getSetting("airship").getValue());

		// Each link button starts an intent; started() prints its action and data.
		for (String link : new String[] {"Facebook", "Google+", "Twitter", "VK", "YouTube", "Website"}) {
			click(button(full, link));
			print("  tap " + link + " -> started " + started(full));
		}

		// Reopens the screen six more times (opens #2 to #7, the first having been at the start).
		// Each open resets the dialog record, so a null latest dialog means this open showed none.
		for (int i = 2; i <= 7; i++) {
			ShadowDialog.reset();
			full = open(WallpaperPreferenceActivity.class);
			Dialog rate = ShadowDialog.getLatestDialog();
			// Replies on opens #3 and #5 with the two refusal buttons; the other opens only report
			// whether the dialog appeared.
			String label = i == 3 ? "Remind me later" : i == 5 ? "No, thanks" : null;
			print("  open #" + i + ": rate dialog " + (rate == null ? "not shown" : "shown: " + show(content(rate))
					+ (label == null ? "" : "; tap " + label)));
			if (label != null)
				click(button(rate, label));
		}
		// The defaults 1 and false are printed when the rate keys were never stored.
		print("    stored show_rate_after=" + prefs.getInt("show_rate_after", 1) + ", stop_rate=" + prefs.getBoolean("stop_rate", false));
		click(button(full, "Rate"));
		// The Rate button opens the rate dialog, and its Rate now button starts the intent printed
		// below.
		click(button(ShadowDialog.getLatestDialog(), "Rate now"));
		print("  tap Rate -> rate dialog, tap Rate now -> started " + started(full) + ", dialog showing: "
				+ ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void unlicensed() throws Exception {
		// the full wallpaper started by the host: its service runs the licence check, which the stand-in refuses
		WallpaperService service = Robolectric.buildService(WeatherWallpaperService.class).create().get();
		// Grants location, creates the engine, gives it a 1080x1920 surface and makes it visible.
		WallpaperStart.show(service, 1080, 1920);
		print("full wallpaper started: licence cover "
				+ (WallpaperStart.describe(service).contains("rectangle z 1000 visible") ? "shown" : "not shown"));
		WallpaperPreferenceActivity full = open(WallpaperPreferenceActivity.class);
		// Opening the full settings while unlicensed shows an alert dialog, which is the latest
		// one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		print("full settings, unlicensed: dialog \"" + shadowOf(dialog).getMessage() + "\", preferences: "
				+ full.getPreferenceScreen());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		// The dialog's OK is expected to finish the activity.
		print("  tap OK -> finishing: " + full.isFinishing());
	}

	@Test
	public void launcher() {
		WallpaperLauncherActivity launcher = open(WallpaperLauncherActivity.class);
		// The launcher is judged by its toast, the intent it started and whether it is finishing.
		print("launcher: toast \"" + ShadowToast.getTextOfLatestToast() + "\", started " + started(launcher)
				+ ", finishing: " + launcher.isFinishing());
	}
}
