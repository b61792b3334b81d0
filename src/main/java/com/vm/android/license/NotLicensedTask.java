package com.vm.android.license;

/**
 * Posted by LicenseCallback on refusal: tells the checker's listener, if it is still set.
 */
final class NotLicensedTask implements Runnable {

    final LicenseCallback callback;

    NotLicensedTask(LicenseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.owner.listener != null) {
            callback.owner.listener.onLicenseChecked();
        }
    }
}
