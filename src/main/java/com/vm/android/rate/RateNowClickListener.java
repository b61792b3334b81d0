/*
 * Handles both rate buttons: it sets stop_rate so the dialog is never offered again, opens the
 * market page for appPackage, and dismisses the dialog. The flag is committed first, so it
 * persists even when openMarket finds no market app and only logs.
 */
package com.vm.android.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class RateNowClickListener implements View.OnClickListener {

    final RatePreferences provider;
    final Activity activity;
    final String appPackage;
    final Dialog dialog;

    RateNowClickListener(RatePreferences provider, Activity activity, String appPackage, Dialog dialog) {
        super();
        this.provider = provider;
        this.activity = activity;
        this.appPackage = appPackage;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences sharedPrefs = this.provider.getPreferences();

        sharedPrefs.edit().putBoolean(RateDialogs.stopRate, true).commit();

        RateDialogs.openMarket(this.activity, this.appPackage);

        this.dialog.dismiss();
    }
}
