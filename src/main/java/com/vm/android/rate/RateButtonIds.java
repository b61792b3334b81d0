/*
 * View ids that createRateDialog looks up with findViewById in its dialog layout.
 */
package com.vm.android.rate;

public final class RateButtonIds {

    public static final int noThanksButton = 2131099665;
    public static final int rateButton = 2131099666;
    public static final int remindLaterButton = 2131099667;
    public static final int rateButtonAlt = 2131099698;
}
