package com.vm.android.liveweather.preference;

import android.content.SharedPreferences;

import com.vm.android.liveweather.PreferenceKeys;

import java.util.Map;

/**
 * The layer settings as the settings screen's dialogs store them: one string per name, under the
 * key settingsKey + "_" + name. A layer's string comes from VisibleSpeedPreferenceDialog; the
 * airship's from VisibleCountPreferenceDialog, whose count is the airship model.
 */
public final class WallpaperSettings {
    private final Map<String, ?> values;

    private WallpaperSettings(Map<String, ?> values) {
        this.values = values;
    }

    /**
     * Takes a copy of the stored values, so later changes need a new parse.
     */
    public static WallpaperSettings parse(SharedPreferences preferences) {
        return new WallpaperSettings(preferences.getAll());
    }

    private String getValue(String name) {
        return (String) values.get(PreferenceKeys.settingsKey + "_" + name);
    }

    /**
     * A name with no stored string gets the defaults: visible at intensity 100.
     */
    public final LayerPreference getLayer(String name) {
        return new LayerPreference(getValue(name));
    }

    public final AirshipSetting getSetting(String name) {
        return new AirshipSetting(getValue(name));
    }
}
