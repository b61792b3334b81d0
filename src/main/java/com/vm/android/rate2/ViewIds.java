package com.vm.android.rate2;

import com.vm.android.liveweather.aegl2.lite.R;

/**
 * View ids of the prompt dialog and notification layouts.
 */
public final class ViewIds
{
    public static final int confirmButton = R.id.confirm_button;
    public static final int cancelButton = R.id.cancel_button;
    public static final int notificationIcon = R.id.notification_icon;
    public static final int titleView = R.id.title_view;
    public static final int textView = R.id.text_view;
}
