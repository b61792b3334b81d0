/*
 * Binds the forecast popup's theme to four radio groups in the popup_settings layout. loadValue
 * parses the stored string with ThemeSettings and, in each group, checks the button at the index
 * given by the enum constant's ordinal. getValue goes the other way: it maps the checked button id
 * back through the same index into the enum's values() and serializes a fresh ThemeSettings. Each
 * button array must therefore keep the order and length of its enum, or the lookup picks another
 * constant or runs past the array.
 */
package com.vm.android.liveweather.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.vm.android.liveweather.aegl2.lite.R;
import com.vm.android.liveweather.ids.StringIds;
import com.vm.android.liveweather.weather.DetailLevel;
import com.vm.android.settings.SettingsDialog;
import com.vm.h.weather.PressureScale;
import com.vm.h.weather.TemperatureScale;
import com.vm.h.weather.WindSpeedUnit;

/**
 * Edits the forecast popup's theme, stored under themeKey as one string built by ThemeSettings.
 * Each group's buttons are listed in the order of their enum's constants.
 */
public class WeatherPopupSettingsDialog extends SettingsDialog {
    /**
     * Index i holds the button for DetailLevel.values()[i]; the three unit arrays below follow the
     * same index rule.
     */
    private static final int[] DETAIL_BUTTONS = {R.id.popupDetailNone, R.id.popupDetailSimple,
            R.id.popupDetailExtended};
    private static final int[] TEMPERATURE_BUTTONS = {R.id.popupCelsius, R.id.popupFahrenheit};
    private static final int[] PRESSURE_BUTTONS = {R.id.popupPascal, R.id.popupTorr, R.id.popupInchesHg};
    private static final int[] WIND_BUTTONS = {R.id.popupMetersPerSecond, R.id.popupKilometersPerHour,
            R.id.popupMilesPerHour};

    public WeatherPopupSettingsDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ties the dialog to themeKey, so the value it loads and saves is the string that
        // ThemeSettings builds.
        setKey(context.getString(StringIds.themeKey));
    }

    private RadioGroup getGroup(int groupId) {
        return (RadioGroup) getDialogView().findViewById(groupId);
    }

    /**
     * With no button checked, the current value stays.
     */
    private <T> T getChecked(int groupId, int[] buttons, T[] values, T current) {
        // getCheckedRadioButtonId gives -1 when nothing is checked; that matches no button id, so
        // the loop ends and current is returned.
        int checked = getGroup(groupId).getCheckedRadioButtonId();
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == checked) {
                return values[i];
            }
        }
        return current;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.popup_settings;
    }

    @Override
    protected final void onViewInflated() {
        super.onViewInflated();
        // The button asks before opening the system settings screen.
        getDialogView().findViewById(R.id.popupSettingsButton).setOnClickListener(new SettingsPromptListener(this));
    }

    @Override
    protected final void loadValue(String value) {
        // Keys missing from value keep ThemeSettings' defaults, so a string without
        // wind_speed_unit, for example, checks the meters-per-second button.
        ThemeSettings settings = new ThemeSettings(value);
        getGroup(R.id.popupDetailGroup).check(DETAIL_BUTTONS[settings.getDetailLevel().ordinal()]);
        getGroup(R.id.popupTemperatureGroup).check(TEMPERATURE_BUTTONS[settings.getTemperatureScale().ordinal()]);
        getGroup(R.id.popupPressureGroup).check(PRESSURE_BUTTONS[settings.getPressureScale().ordinal()]);
        getGroup(R.id.popupWindGroup).check(WIND_BUTTONS[settings.getWindSpeedUnit().ordinal()]);
    }

    @Override
    protected final String getValue() {
        // Starts from the defaults rather than the stored string, so a group with nothing checked
        // saves its default and not the value stored before.
        ThemeSettings settings = new ThemeSettings();
        settings.setDetailLevel(getChecked(R.id.popupDetailGroup, DETAIL_BUTTONS, DetailLevel.values(),
                settings.getDetailLevel()));
        settings.setTemperatureScale(getChecked(R.id.popupTemperatureGroup, TEMPERATURE_BUTTONS,
                TemperatureScale.values(), settings.getTemperatureScale()));
        settings.setPressureScale(getChecked(R.id.popupPressureGroup, PRESSURE_BUTTONS, PressureScale.values(),
                settings.getPressureScale()));
        settings.setWindSpeedUnit(getChecked(R.id.popupWindGroup, WIND_BUTTONS, WindSpeedUnit.values(),
                settings.getWindSpeedUnit()));
        return settings.serialize();
    }
}
