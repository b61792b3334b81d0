package com.vm.android.license;

/**
 * Told by LicenseChecker when a licence check has refused.
 */
public interface LicenseListener {

    void onLicenseChecked();
}
