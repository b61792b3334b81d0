/*
 * Holds the preference key strings. Each key is looked up from string resources through the
 * application context when the interface is first initialized, so that context must already be
 * available by then. WeatherWallpaperService and OnUpgradeReceiver both open the preferences file
 * named by prefsName.
 */
package com.vm.android.liveweather;

import com.vm.android.liveweather.ids.StringIds;
import com.vm.android.wallpaper.WallpaperApplication;

import org.andengine.d.d.a;

public interface PreferenceKeys
{
    public static final String conditionKey = WallpaperApplication.getContext().getString(StringIds.conditionKey);
    public static final String previewKey = WallpaperApplication.getContext().getString(StringIds.previewKey);
    public static final String prefsName = WallpaperApplication.getContext().getString(StringIds.prefsName);
    public static final String randomStateKey = WallpaperApplication.getContext().getString(StringIds.randomStateKey);
    public static final String randomTimeKey = WallpaperApplication.getContext().getString(StringIds.randomTimeKey);
    public static final String refreshIntervalKey = WallpaperApplication.getContext().getString(StringIds.refreshIntervalKey);
    public static final String settingsKey = WallpaperApplication.getContext().getString(StringIds.settingsKey);
    /**
     * A single shared instance, created once during initialization like the keys.
     */
    public static final a ELEMENT_COLOR = new a();
    public static final String stateKey = WallpaperApplication.getContext().getString(StringIds.stateKey);
    public static final String themeKey = WallpaperApplication.getContext().getString(StringIds.themeKey);
}
