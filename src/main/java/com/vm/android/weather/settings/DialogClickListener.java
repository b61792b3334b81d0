/*
 * Handles the positive button of the confirmation alert. It opens the system Settings screen,
 * starting the activity from the context of the weather settings dialog, which it reaches through
 * the parent listener.
 */
package com.vm.android.weather.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class DialogClickListener implements DialogInterface.OnClickListener {

	final SettingsClickListener parent;

	DialogClickListener(SettingsClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.parent.dialog.getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
	}
}
