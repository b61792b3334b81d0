package com.vm.android.liveweather.preference;

import com.vm.android.settings.VisibleCountSettings;

/**
 * The airship model, read from the string VisibleCountPreferenceDialog stores: 1 is the airship,
 * any other value the decor.
 */
public final class AirshipSetting {
    private final VisibleCountSettings settings;

    AirshipSetting(String serialized) {
        settings = new VisibleCountSettings(serialized);
    }

    public final int getValue() {
        return settings.getCount();
    }
}
