/*
 * Holds the forecast popup's theme and turns it to and from the string that JsonSettings stores.
 * The constructor that takes a string reads four keys, and a missing key keeps the field's initial
 * value. prepareSave writes all four back as enum names. The no-argument constructor keeps the
 * defaults; WeatherPopupSettingsDialog then overwrites them with the checked buttons before it
 * serializes.
 */
package com.vm.android.liveweather.preference;

import com.vm.android.liveweather.weather.DetailLevel;
import com.vm.android.settings.JsonSettings;
import com.vm.h.weather.PressureScale;
import com.vm.h.weather.TemperatureScale;
import com.vm.h.weather.WindSpeedUnit;

/**
 * The forecast popup's theme: its detail level and the units of its texts, stored as enum names.
 * Missing keys give Extended, Celsius, Pascal and meters per second.
 */
public final class ThemeSettings extends JsonSettings {
    private DetailLevel detailLevel = DetailLevel.Extended;
    private TemperatureScale temperatureScale = TemperatureScale.Celsius;
    private PressureScale pressureScale = PressureScale.Pascal;
    private WindSpeedUnit windSpeedUnit = WindSpeedUnit.MetersPerSecond;

    public ThemeSettings() {}

    public ThemeSettings(String serialized) {
        super(serialized);
        // Field initializers run before this body, so each getString default is the name of the
        // field's default. detailLevel goes through valueOf, which throws IllegalArgumentException
        // on an unknown name, while the three units use their own parse.
        detailLevel = DetailLevel.valueOf(getString("detail_level", detailLevel.name()));
        temperatureScale = TemperatureScale.parse(getString("temperature_scale", temperatureScale.name()));
        pressureScale = PressureScale.parse(getString("pressure_scale", pressureScale.name()));
        windSpeedUnit = WindSpeedUnit.parse(getString("wind_speed_unit", windSpeedUnit.name()));
    }

    @Override
    protected final void prepareSave() {
        // Keeps whatever the parent prepares for the save, then adds the four names that the
        // string constructor reads back.
        super.prepareSave();
        putString("detail_level", detailLevel.name());
        putString("temperature_scale", temperatureScale.name());
        putString("pressure_scale", pressureScale.name());
        putString("wind_speed_unit", windSpeedUnit.name());
    }

    public final DetailLevel getDetailLevel() {
        return detailLevel;
    }

    /**
     * Expects a non-null level, since prepareSave calls name() on it; the same holds for the three
     * unit setters below.
     */
    public final void setDetailLevel(DetailLevel detailLevel) {
        this.detailLevel = detailLevel;
    }

    public final TemperatureScale getTemperatureScale() {
        return temperatureScale;
    }

    public final void setTemperatureScale(TemperatureScale temperatureScale) {
        this.temperatureScale = temperatureScale;
    }

    public final PressureScale getPressureScale() {
        return pressureScale;
    }

    public final void setPressureScale(PressureScale pressureScale) {
        this.pressureScale = pressureScale;
    }

    public final WindSpeedUnit getWindSpeedUnit() {
        return windSpeedUnit;
    }

    public final void setWindSpeedUnit(WindSpeedUnit windSpeedUnit) {
        this.windSpeedUnit = windSpeedUnit;
    }
}
