/*
 * Receives license check results and records them in LicenseChecker's static licensed and
 * retryPending flags. a() marks the app licensed. a(int) keeps licensed true for code 291, which
 * it logs as a retry; for every other code it clears licensed and posts NotLicensedTask. b(int)
 * only logs the error code's name and leaves both flags as they were, so an error keeps the
 * previous state.
 */
package com.vm.android.license;

import android.util.Log;

import com.google.android.a.a.g;

final class LicenseCallback implements g {

    final LicenseChecker owner;


    LicenseCallback(LicenseChecker owner) {
        super();
        this.owner = owner;
    }


    @Override
    public void a() {
        Log.i(LicenseChecker.TAG, "licensed");
        LicenseChecker.licensed = true;
        LicenseChecker.retryPending = false;
    }

    @Override
    public void a(int i) {
        switch (i) {
            case 291:
                Log.w(LicenseChecker.TAG, "licensing should retry");
                LicenseChecker.licensed = true;
                LicenseChecker.retryPending = true;
                break;
            default:
                Log.w(LicenseChecker.TAG, "not licensed");
                LicenseChecker.licensed = false;
                LicenseChecker.retryPending = false;
                // Runs the task on the thread whose Looper the handler was bound to in
                // LicenseChecker's constructor, not on the thread delivering this callback.
                this.owner.handler.post(new NotLicensedTask(this));
                break;
        }
    }

    @Override
    public void b(int i) {
        Log.w(LicenseChecker.TAG, "licensing error");
        switch (i) {
            case 3:
                Log.i(LicenseChecker.TAG, "ERROR_NOT_MARKET_MANAGED");
                break;
            case 2:
                Log.i(LicenseChecker.TAG, "ERROR_NON_MATCHING_UID");
                break;
            case 6:
                Log.i(LicenseChecker.TAG, "ERROR_MISSING_PERMISSION");
                break;
            case 1:
                Log.i(LicenseChecker.TAG, "ERROR_INVALID_PACKAGE_NAME");
                break;
            case 5:
                Log.i(LicenseChecker.TAG, "ERROR_INVALID_PUBLIC_KEY");
                break;
            case 4:
                Log.i(LicenseChecker.TAG, "ERROR_CHECK_IN_PROGRESS");
                break;
        }
    }
}
