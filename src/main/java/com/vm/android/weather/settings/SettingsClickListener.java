/*
 * Handles clicks on the weather dialog's settings button. Each click builds and shows an alert
 * asking whether to open the system settings. The positive button is handled by
 * DialogClickListener, and the cancel button has a null listener, so it only closes the alert.
 */
package com.vm.android.weather.settings;

import android.app.AlertDialog;
import android.view.View;

import com.vm.android.weather.WeatherStringIds;

final class SettingsClickListener implements View.OnClickListener {

	final WeatherSettingsDialog dialog;

	SettingsClickListener(WeatherSettingsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				this.dialog.getContext());
		builder.setTitle(WeatherStringIds.systemSettingsTitle);
		builder.setMessage(WeatherStringIds.systemSettingsMessage);
		builder.setPositiveButton(WeatherStringIds.openSettings, new DialogClickListener(this));
		builder.setNegativeButton(WeatherStringIds.cancel, null);
		builder.show();
	}
}
