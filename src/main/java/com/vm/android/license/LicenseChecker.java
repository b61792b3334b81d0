/*
 * Runs a license check through the object c, built from the public key and an n that wraps an a_2
 * made from the salt, the package name and the device's ANDROID_ID setting. checkLicense hands c
 * the LicenseCallback, which writes the static flags that isLicensed reads. The flags start as
 * licensed and not retrying, so isLicensed is true until a negative result arrives. The unlicensed
 * dialog helpers share id 4325235: showUnlicensedDialog requests it from the activity, and
 * isUnlicensedDialog lets the activity's dialog creation code recognize it.
 */
package com.vm.android.license;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.a.a.a_2;
import com.google.android.a.a.g;
import com.google.android.a.a.n;

public class LicenseChecker {

    // Placeholder salt: replace with the application's own 20 random bytes.
    private static final byte[] salt = new byte[20];

    private Context context;
    static final String TAG;
    private com.google.android.a.a.c checker;
    private g callback;
    LicenseListener listener;

    Handler handler;
    static boolean licensed;
    static boolean retryPending;

    static {
        TAG = "a";

        LicenseChecker.licensed = true;

        LicenseChecker.retryPending = false;
    }

    public LicenseChecker(Context ctx, String publicKey, LicenseListener listener) {
        super();
        this.context = ctx;

        this.listener = listener;

        // Handler() binds to the constructing thread's Looper, so this constructor must run on a
        // thread that has one.
        this.handler = new Handler();

        this.callback = new LicenseCallback(this);

        this.checker = new com.google.android.a.a.c(context, new n(ctx, new a_2(LicenseChecker.salt, context.getPackageName(), Settings.Secure.getString(this.context.getContentResolver(), "android_id"))), publicKey);
    }


    public static void showUnlicensedDialog(Activity currentActivity) {
        currentActivity.showDialog(4325235);
    }

    public static boolean isUnlicensedDialog(int id) {
        return id == 4325235;
    }

    public static Dialog createUnlicensedDialog(Activity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Your copy is not licensed").setPositiveButton("OK", new DismissClickListener(activity));

        return builder.create();
    }

    public static boolean isLicensed() {
        return LicenseChecker.licensed;
    }

    public final void checkLicense() {
        this.checker.a(this.callback);
    }

    public final void destroy() {
        this.checker.a();
        // Only the context and listener references are dropped; handler, callback and checker stay
        // set.
        this.context = null;
        this.listener = null;
    }
}
