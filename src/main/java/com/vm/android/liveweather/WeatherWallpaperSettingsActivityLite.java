/*
 * Settings screen for the Lite wallpaper. It asks for fine location permission on creation and may
 * show the RatePrompt promotion dialog on resume.
 */
package com.vm.android.liveweather;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.vm.android.rate2.RatePrompt;
import com.vm.android.wallpaper.WallpaperPreferenceActivityLite;

public class WeatherWallpaperSettingsActivityLite extends WallpaperPreferenceActivityLite
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED)
        {
            String[] permissions = new String[1];
            permissions[0] = "android.permission.ACCESS_FINE_LOCATION";
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        SharedPreferences prefs = getPreferences();
        // The flag is set before the promotion check, so the dialog is offered at most once while
        // the flag stays true. When the promotion is over, the flag is still set.
        if (!prefs.getBoolean("announce_dialog_shown", false))
        {
            prefs.edit().putBoolean("announce_dialog_shown", true).commit();
            if (OnUpgradeReceiver.isPromoActive(this))
                RatePrompt.createDialog(this, new UpgradeClickListener(this)).show();
        }
    }
}
