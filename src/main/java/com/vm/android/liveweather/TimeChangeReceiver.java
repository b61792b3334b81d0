/*
 * Forwards every broadcast it receives to its listener and ignores the intent. Which broadcasts
 * arrive depends on the filter used when it is registered.
 */
package com.vm.android.liveweather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TimeChangeReceiver extends BroadcastReceiver
{
    private TimeChangeListener listener;

    public TimeChangeReceiver(TimeChangeListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        this.listener.onTimeChanged();
    }
}
