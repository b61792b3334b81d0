/*
 * Responds to a view click by showing an alert that asks the user to go to system settings. Its
 * positive button hands off to OpenSettingsListener, which reads this listener's dialog field for
 * a context.
 */
package com.vm.android.liveweather.preference;

import android.app.AlertDialog;
import android.view.View;
import com.vm.android.liveweather.ids.StringIds;

final class SettingsPromptListener implements View.OnClickListener {
    final WeatherPopupSettingsDialog dialog;

    SettingsPromptListener(WeatherPopupSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder b = new AlertDialog.Builder(dialog.getContext());
        b.setTitle(StringIds.settingsPromptTitle);
        b.setMessage(StringIds.settingsPromptMessage);
        b.setPositiveButton(StringIds.settingsButton, new OpenSettingsListener(this));
        // A null listener means the cancel button only dismisses the alert.
        b.setNegativeButton(StringIds.cancelButton, null);
        b.show();
    }
}
