/*
 * Delivers package broadcasts to the upgrade receiver and reads back what it logged under the
 * LiveWeather tag and what it scheduled, posted and stored. With announce_dialog_shown already
 * true the promo is inactive, so an upgrade and a remind each log one line and cause nothing else.
 * A removal flagged as part of a replace logs nothing.
 */
package com.vm.android.liveweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.ReceiversStart.deliver;
import static start.ReceiversStart.effects;
import static start.ReceiversStart.packageReplaced;
import static start.ReceiversStart.remind;
import static start.ReceiversStart.send;

import android.content.Intent;
import android.content.SharedPreferences;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** OnUpgradeReceiver, given the broadcasts as the system gives them. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

	private static List<String> logged() {
		// Keeps only the message text of each entry, in logged order, so a whole sequence can be
		// compared with List.of.
		return ShadowLog.getLogsForTag("LiveWeather").stream().map(l -> l.msg).collect(Collectors.toList());
	}

	@Test
	public void upgradeAndRemindAreLoggedAndWithThePromoOverNothingFollows() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceKeys.prefsName, 0);
		// commit writes synchronously, so isPromoActive on the next line already sees the flag.
		prefs.edit().putBoolean("announce_dialog_shown", true).commit();
		assertFalse(OnUpgradeReceiver.isPromoActive(RuntimeEnvironment.getApplication()));
		deliver(packageReplaced());
		send(remind());
		assertEquals(List.of("application has been upgraded", "remind"), logged());
		assertEquals("0 alarms scheduled, 0 notifications posted, announce_dialog_shown=true", effects());
	}

	@Test
	public void intermediateReplacingBroadcastsAreIgnored() {
		// EXTRA_REPLACING true marks this removal as one step of a package replace.
		deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED).putExtra(Intent.EXTRA_REPLACING, true));
		assertTrue(logged().isEmpty());
	}
}
