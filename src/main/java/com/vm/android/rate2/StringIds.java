/*
 * Notification title and text identifiers, assigned in the static block and read by
 * RatePrompt.showNotification.
 */
package com.vm.android.rate2;

public final class StringIds
{
    public static final int notificationText;
    public static final int notificationTitle;

    static
    {
        notificationText = 2131296326;
        notificationTitle = 2131296327;
    }

    public StringIds()
    {
    }
}
