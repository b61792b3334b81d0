/*
 * Adds a temperature scale and a pressure scale to the switch settings. Each is stored as its enum
 * name under a string key. The string constructor parses both values after the base class has read
 * the raw text, and prepareSave writes them back next to whatever the base class stores.
 */
package com.vm.android.weather.settings;

import com.vm.android.settings.SwitchSettings;
import com.vm.h.weather.PressureScale;
import com.vm.h.weather.TemperatureScale;

public final class WeatherSettings extends SwitchSettings {

	private TemperatureScale temperatureScale = TemperatureScale.Celsius;
	private PressureScale pressureScale = PressureScale.Pascal;

	public WeatherSettings() {
	}

	public WeatherSettings(String rawSettings) {
		super(rawSettings);
		// The initial field value (Celsius, or Pascal below) is passed as the default. A missing
		// key therefore parses that name and keeps the starting scale.
		this.temperatureScale = TemperatureScale.parse(getString("temperature_scale",
				this.temperatureScale.name()));
		this.pressureScale = PressureScale.parse(getString("pressure_scale",
				this.pressureScale.name()));
	}

	@Override
	protected final void prepareSave() {
		// The base class is called first, so its switch entries are put before these two keys.
		super.prepareSave();
		putString("temperature_scale", this.temperatureScale.name());
		putString("pressure_scale", this.pressureScale.name());
	}

	public final void setPressureScale(PressureScale pressureScale) {
		this.pressureScale = pressureScale;
	}

	public final void setTemperatureScale(TemperatureScale temperatureScale) {
		this.temperatureScale = temperatureScale;
	}

	public final TemperatureScale getTemperatureScale() {
		return this.temperatureScale;
	}

	public final PressureScale getPressureScale() {
		return this.pressureScale;
	}
}
