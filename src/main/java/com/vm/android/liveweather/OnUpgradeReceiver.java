/*
 * Reacts to app-upgrade broadcasts and to its own reminder alarms. While the promotion window is
 * open, it clears the "announce_dialog_shown" flag, posts the rate notification through
 * RatePrompt, and schedules up to two reminder alarms at fixed GMT instants. Each reminder comes
 * back to onReceive with the action "remind" and runs the same path, so it only reschedules
 * instants that are still in the future. isPromoActive is also read by the settings activity to
 * decide whether to offer its dialog.
 */
package com.vm.android.liveweather;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.format.DateUtils;
import android.util.Log;

import com.vm.android.rate2.RatePrompt;

import java.util.Calendar;
import java.util.TimeZone;

public class OnUpgradeReceiver extends BroadcastReceiver
{
    /**
     * The request code is the whole number of days since the epoch. Two trigger times 24 hours
     * apart differ by exactly one and get separate alarms. Scheduling the same instant again
     * reuses the matching pending intent, so the new alarm takes the old one's place.
     */
    private static void scheduleReminder(long triggerAtMillis, Context context)
    {
        Intent intent = new Intent(context, OnUpgradeReceiver.class);
        intent.setAction("remind");
        // the reminder is delivered back to this receiver; one request code a day, so a second
        // reminder does not replace the first
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) (triggerAtMillis / DateUtils.DAY_IN_MILLIS), intent, 0);
        ((AlarmManager)context.getSystemService("alarm")).set(AlarmManager.RTC, triggerAtMillis, pendingIntent);
    }

    /**
     * Returns false whenever a package with the listed name is installed. Otherwise it returns
     * true only until a fixed cutoff in the device's local time zone.
     */
    public static boolean isPromoActive(Context paramContext)
    {
        for (ApplicationInfo localApplicationInfo : paramContext.getPackageManager().getInstalledApplications(128))
        {
            if ("com.vm.android.liveweather.aegl".equals(localApplicationInfo.packageName))
                return false;
        }
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.set(2013, 1, 11, 0, 0, 0);
        return System.currentTimeMillis() < localCalendar.getTimeInMillis();
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String message;
        if (!"remind".equals(intent.getAction()))
        {
            // ignore the intermediate broadcasts sent while the package is being replaced
            if (!intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")
                    && intent.getBooleanExtra("android.intent.extra.REPLACING", false))
                return;
            message = "application has been upgraded";
        }
        else
        {
            message = "remind";
        }
        Log.i("LiveWeather", message);
        if (isPromoActive(context))
        {
            context.getSharedPreferences(PreferenceKeys.prefsName, Context.MODE_PRIVATE).edit().putBoolean("announce_dialog_shown", false).commit();
            new RatePrompt().showNotification(context);
            Calendar localCalendar1 = Calendar.getInstance();
            Calendar localCalendar2 = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            localCalendar2.set(2013, 1, 9, 13, 0, 0);
            // The second instant lies later than the first, so it is tried only when the first is
            // still ahead.
            if (localCalendar2.after(localCalendar1))
            {
                scheduleReminder(localCalendar2.getTimeInMillis(), context);
                localCalendar2.set(2013, 1, 10, 13, 0, 0);
                if (localCalendar2.after(localCalendar1))
                    scheduleReminder(localCalendar2.getTimeInMillis(), context);
            }
        }
    }
}
