package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.vm.android.liveweather.OnUpgradeReceiver;
import com.vm.android.liveweather.TimeChangeReceiver;
import com.vm.android.liveweather.aegl2.lite.R;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part for the receivers: delivers the package-replaced and "remind" broadcasts to
 * OnUpgradeReceiver (declared in the manifest) and the time and time-zone changes to a
 * TimeChangeReceiver registered as the wallpaper registers it, printing their effect.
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

	/** Registered with the wallpaper's filter; the listener is the wallpaper's part, here a print. */
	public static void registerTimeChange(Runnable listener) throws Exception {
		Class<?> type = Class.forName("com.vm.android.liveweather.TimeChangeListener");
		Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
			listener.run();
			return null;
		});
		BroadcastReceiver receiver = (BroadcastReceiver) TimeChangeReceiver.class.getConstructor(type).newInstance(proxy);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_TIME_CHANGED);
		filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		RuntimeEnvironment.getApplication().registerReceiver(receiver, filter);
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

	@Test
	public void timeChange() throws Exception {
		int[] calls = {0};
		registerTimeChange(() -> calls[0]++);
		for (String action : new String[] {Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_DATE_CHANGED}) {
			calls[0] = 0;
			send(new Intent(action));
			System.out.println(action + " -> listener onTimeChanged called " + calls[0] + " time(s)");
		}
	}
}
