/*
 * Opens the device's system settings screen when a dialog button is clicked. The activity is
 * started from the context of the dialog held by the owning SettingsPromptListener.
 */
package com.vm.android.liveweather.preference;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class OpenSettingsListener implements DialogInterface.OnClickListener {
    final SettingsPromptListener parent;

    OpenSettingsListener(SettingsPromptListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.dialog.getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}
