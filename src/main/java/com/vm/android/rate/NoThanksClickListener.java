/*
 * Handles the no-thanks button: it commits stop_rate as true, so maybeShowRateDialog returns false
 * from then on, and then dismisses the dialog.
 */
package com.vm.android.rate;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class NoThanksClickListener implements View.OnClickListener {

    final RatePreferences provider;
    final Dialog dialog;

    NoThanksClickListener(RatePreferences provider, Dialog dialog) {
        this.provider = provider;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        SharedPreferences sharedPrefs = this.provider.getPreferences();

        sharedPrefs.edit().putBoolean(RateDialogs.stopRate, true).commit();

        this.dialog.dismiss();
    }
}
