package com.vm.android.liveweather.preference;

import com.vm.android.settings.VisibleSpeedSettings;

/**
 * One layer's visibility and intensity, read from the string its dialog stores; the intensity is
 * the dialog's speed, 100 being normal.
 */
public final class LayerPreference {
    private final VisibleSpeedSettings settings;

    LayerPreference(String serialized) {
        settings = new VisibleSpeedSettings(serialized);
    }

    public final boolean isVisible() {
        return settings.isVisible();
    }

    public final int getIntensity() {
        return settings.getSpeed();
    }
}
