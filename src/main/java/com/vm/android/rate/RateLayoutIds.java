package com.vm.android.rate;

/**
 * Layout resource id that createRateDialog sets as the rate dialog's content view.
 */
public final class RateLayoutIds {

    public static final int rateDialogLayout = 2131230745;
}
