package com.vm.android.liveweather;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.vm.android.rate2.RatePrompt;
import com.vm.android.wallpaper.WallpaperPreferenceActivityLite;

/**
 * Asks for fine location on first creation if it is not already granted.
 */
public class WeatherWallpaperSettingsActivityLite extends WallpaperPreferenceActivityLite
{
    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0)
        {
            String[] arrayOfString = new String[1];
            String str = "android.permission.ACCESS_FINE_LOCATION";
            arrayOfString[0] = str;
            ActivityCompat.requestPermissions(this, arrayOfString, 1);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        SharedPreferences localSharedPreferences = getPreferences();
        // The flag is set before the promotion check. The dialog therefore appears at most once
        // until OnUpgradeReceiver clears the flag, even when the promotion is inactive.
        if (!localSharedPreferences.getBoolean("announce_dialog_shown", false))
        {
            localSharedPreferences.edit().putBoolean("announce_dialog_shown", true).commit();
            if (OnUpgradeReceiver.isPromoActive(this))
                RatePrompt.createDialog(this, new UpgradeClickListener(this)).show();
        }
    }
}
