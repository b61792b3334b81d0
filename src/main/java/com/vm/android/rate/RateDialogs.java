/*
 * Builds and schedules the rate-this-app dialog, keeping its state in the SharedPreferences given
 * by a RatePreferences. maybeShowRateDialog counts calls and asks the activity to show dialog 1010
 * once the count exceeds show_rate_after. The activity recognizes that id with isRateDialogId and
 * builds the view with createRateDialog. Its listeners set stop_rate or show_rate_after and
 * dismiss the dialog.
 */
package com.vm.android.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;

public final class RateDialogs {

    static String stopRate = "stop_rate";
    private static String showRateChecksNumber = "show_rate_checks_number";
    static String showRateAfter = "show_rate_after";

    private static int dialogId = 1010;

    public static Dialog createRateDialog(Activity activity, String appPackageName, RatePreferences preferences) {
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(RateLayoutIds.rateDialogLayout);

        // One listener serves both rate buttons, so either button has the same effect.
        RateNowClickListener rateClickListener = new RateNowClickListener(preferences, activity, appPackageName, dialog);

        View rateBtn = dialog.findViewById(RateButtonIds.rateButton);
        rateBtn.setOnClickListener(rateClickListener);

        View rateBtnAlt = dialog.findViewById(RateButtonIds.rateButtonAlt);
        rateBtnAlt.setOnClickListener(rateClickListener);


        View remindLaterBtn = dialog.findViewById(RateButtonIds.remindLaterButton);
        remindLaterBtn.setOnClickListener(new RemindLaterClickListener(preferences, dialog));

        View noThanksBtn = dialog.findViewById(RateButtonIds.noThanksButton);
        noThanksBtn.setOnClickListener(new NoThanksClickListener(preferences, dialog));

        return dialog;
    }

    public static void showRateDialog(Activity activity) {
        activity.showDialog(RateDialogs.dialogId);
    }

    public static void openMarket(Activity activity, String appPackageName) {
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("rate", "no market");
        }
    }

    public static boolean isRateDialogId(int id) {
        return id == RateDialogs.dialogId;
    }


    // @return true if shown
    public static boolean maybeShowRateDialog(Activity activity, RatePreferences preferences) {
        SharedPreferences sharedPrefs = preferences.getPreferences();

        boolean isStopRate = sharedPrefs.getBoolean(RateDialogs.stopRate, false);

        // Once rate now or no thanks has set this flag, the counter is never touched again.
        if (isStopRate) {
            return false;
        }

        int checksNumber = sharedPrefs.getInt(RateDialogs.showRateChecksNumber, 0);

        // With the default threshold of 1, the first two calls see counts 0 and 1 and only
        // increment; the third sees 2, shows the dialog and resets to 0, so the dialog appears
        // every third call.
        if (checksNumber > sharedPrefs.getInt(RateDialogs.showRateAfter, 1)) {
            sharedPrefs.edit().putInt(RateDialogs.showRateChecksNumber, 0).commit();

            activity.showDialog(RateDialogs.dialogId);
            return true;

        } else {
            sharedPrefs.edit().putInt(RateDialogs.showRateChecksNumber, checksNumber + 1).commit();

            return false;
        }
    }
}
