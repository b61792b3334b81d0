package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.vm.android.liveweather.OnUpgradeReceiver;
import com.vm.android.liveweather.WeatherScene;
import com.vm.android.liveweather.WeatherWallpaperServiceLite;
import com.vm.android.liveweather.aegl2.lite.R;
import com.vm.android.liveweather.weather.WeatherBackground;
import com.vm.wwo.WwoServer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part for the receivers: delivers the package-replaced and "remind" broadcasts to
 * OnUpgradeReceiver (declared in the manifest), printing their effect; then starts the lite
 * wallpaper (WallpaperStart's helpers) at -Dlocation, moves the device to the time zone -Dzone and
 * sends TIMEZONE_CHANGED and TIME_SET as the system does, printing the wallpaper's background.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversStart {

	/** Sends the broadcast as the system does and runs the main looper. */
	public static void send(Intent intent) {
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Hands the broadcast to the receiver the manifest declares, as the system does. Needed for
	 * PACKAGE_REPLACED: Robolectric registers manifest receivers with their actions only, so an
	 * intent with data (package:...) matches no filter there.
	 */
	public static void deliver(Intent intent) {
		new OnUpgradeReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static Intent packageReplaced() {
		Application app = RuntimeEnvironment.getApplication();
		return new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName()));
	}

	public static Intent remind() {
		return new Intent(RuntimeEnvironment.getApplication(), OnUpgradeReceiver.class).setAction("remind");
	}

	/** Alarms scheduled, notifications posted and the announce flag (unset: null). */
	public static String effects() {
		Application app = RuntimeEnvironment.getApplication();
		return shadowOf((AlarmManager) app.getSystemService("alarm")).getScheduledAlarms().size() + " alarms scheduled, "
				+ shadowOf((NotificationManager) app.getSystemService("notification")).getAllNotifications().size()
				+ " notifications posted, announce_dialog_shown="
				+ app.getSharedPreferences(app.getString(R.string.preferences_name), 0).getAll().get("announce_dialog_shown");
	}

	@Test
	public void upgrade() {
		System.out.println("promo active: " + OnUpgradeReceiver.isPromoActive(RuntimeEnvironment.getApplication()));
		for (Intent intent : new Intent[] {packageReplaced(), remind()}) {
			ShadowLog.clear();
			if (intent.getData() != null)
				deliver(intent);
			else
				send(intent);
			System.out.println(intent.getAction() + " " + (intent.getData() == null ? "" : intent.getData() + " ") + "-> logged "
					+ ShadowLog.getLogsForTag("LiveWeather").stream().map(l -> "\"" + l.msg + "\"").toList() + ", " + effects());
		}
	}

	private static String background(WallpaperService service) throws Exception {
		Object background = WallpaperStart.field(WallpaperStart.scene(service), WeatherScene.class, "background");
		return new SimpleDateFormat("HH:mm zzz").format(new Date()) + " -> background "
				+ WallpaperStart.field(background, WeatherBackground.class, "backgroundName");
	}

	@Test
	public void timeChange() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		String[] at = System.getProperty("location", "10,20").split(",");
		WwoServer server = WallpaperStart.serve(new File(System.getProperty("data", "src/test/resources/wwo/sample.json")));
		WallpaperService service = Robolectric.buildService(WeatherWallpaperServiceLite.class).create().get();
		WallpaperStart.show(service, 1080, 1920);
		WallpaperStart.locate(Double.parseDouble(at[0]), Double.parseDouble(at[1]));
		WallpaperStart.frames(1);
		System.out.println("lite wallpaper at " + String.join(",", at) + ", device clock " + background(service));
		TimeZone.setDefault(TimeZone.getTimeZone(System.getProperty("zone", "America/New_York")));
		for (String action : new String[] {Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED}) {
			send(new Intent(action));
			WallpaperStart.frames(0.1);
			System.out.println(action + ", device clock " + background(service));
		}
		server.stop();
		TimeZone.setDefault(zone);
	}
}
