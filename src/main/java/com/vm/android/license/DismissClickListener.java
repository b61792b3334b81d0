/*
 * Click listener for the unlicensed dialog's OK button: any click finishes the activity it was
 * built with, whichever dialog or button fired.
 */
package com.vm.android.license;

import android.app.Activity;
import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

        final Activity activity;

        DismissClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface i, int i1) {
            activity.finish();
        }

}
