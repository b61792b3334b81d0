/*
 * Layout identifiers that RatePrompt uses for the dialog content and the notification view.
 */
package com.vm.android.rate2;

public final class LayoutIds
{
    public static final int dialogLayout = 2131230728;
    public static final int notificationLayout = 2131230729;

    public LayoutIds()
    {
    }
}
