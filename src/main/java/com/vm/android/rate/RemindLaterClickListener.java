/*
 * Handles the remind-later button: it sets show_rate_after to 0 and dismisses the dialog. The
 * dialog then shows once the counter passes 0, which is every second call instead of every third.
 */
package com.vm.android.rate;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class RemindLaterClickListener implements View.OnClickListener {

    final RatePreferences provider;
    final Dialog dialog;

    RemindLaterClickListener(RatePreferences provider, Dialog dialog) {
        super();
        this.provider = provider;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        SharedPreferences sharedPrefs = this.provider.getPreferences();

        sharedPrefs.edit().putInt(RateDialogs.showRateAfter, 0).commit();

        this.dialog.dismiss();
    }
}
