/*
 * A switch dialog for weather preferences. Besides the enabled check box, it shows radio groups
 * for the temperature and pressure scales and a button that offers to open system settings.
 * loadValue parses the stored string into WeatherSettings, lets the base class apply the switch
 * part, then checks the matching radio buttons. getValue reverses this: it reads the groups into a
 * fresh WeatherSettings and returns its string form. Both methods need getDialogView to hold the
 * inflated WeatherLayout.layout.
 */
package com.vm.android.weather.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.vm.android.settings.SwitchDialog;
import com.vm.android.weather.WeatherLayout;
import com.vm.android.weather.WeatherStringIds;
import com.vm.android.weather.WeatherViewIds;
import com.vm.h.weather.PressureScale;
import com.vm.h.weather.TemperatureScale;

public class WeatherSettingsDialog extends SwitchDialog {

	public WeatherSettingsDialog(Context context, AttributeSet attrs) {
		super(context, attrs);

		setKey(context.getString(WeatherStringIds.settingsKey));
	}

	@Override
	protected final int getLayoutResId() {
		return WeatherLayout.layout;
	}

	@Override
	protected final void loadValue(String value) {
		WeatherSettings settings = new WeatherSettings(value);
		// After the switch state is applied, any scale other than Celsius checks the Fahrenheit
		// button, and any scale other than Pascal checks the Torr button.
		applySettings(settings);
		((RadioGroup) getDialogView().findViewById(WeatherViewIds.temperatureScaleGroup))
				.check(TemperatureScale.Celsius.equals(settings.getTemperatureScale()) ? WeatherViewIds.celsiusButton
						: WeatherViewIds.fahrenheitButton);
		((RadioGroup) getDialogView().findViewById(WeatherViewIds.pressureScaleGroup))
				.check(PressureScale.Pascal.equals(settings.getPressureScale()) ? WeatherViewIds.pascalButton
						: WeatherViewIds.torrButton);
	}

	@Override
	protected final void onViewInflated() {
		super.onViewInflated();

		// The base inflation runs first, so the settings button exists in the dialog view before
		// its listener is attached.
		getDialogView().findViewById(WeatherViewIds.settingsButton)
				.setOnClickListener(new SettingsClickListener(this));
	}

	@Override
	protected final String getValue() {
		WeatherSettings settings = new WeatherSettings();
		updateSettings(settings);
		// An unchecked group returns -1, which never equals the Fahrenheit id, so it saves
		// Celsius. Pressure likewise falls back to Pascal unless Torr is checked.
		settings.setTemperatureScale(
				((RadioGroup) getDialogView().findViewById(WeatherViewIds.temperatureScaleGroup))
						.getCheckedRadioButtonId() == WeatherViewIds.fahrenheitButton ? TemperatureScale.Fahrenheit
						: TemperatureScale.Celsius);
		settings.setPressureScale(
				((RadioGroup) getDialogView().findViewById(WeatherViewIds.pressureScaleGroup))
						.getCheckedRadioButtonId() == WeatherViewIds.torrButton ? PressureScale.Torr
						: PressureScale.Pascal);
		return settings.toString();
	}

	@Override
	protected final CheckBox getCheckBox() {
		// Gives the base class the enabled check box from this layout, not a default one.
		return (CheckBox) getDialogView().findViewById(WeatherViewIds.enabledCheckBox);
	}
}
