package com.vm.android.liveweather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards every broadcast it receives. The intent filter used at registration decides which
 * actions arrive.
 */
public class TimeChangeReceiver extends BroadcastReceiver
{
    private TimeChangeListener listener;

    public TimeChangeReceiver(TimeChangeListener paramTimeChangeListener)
    {
        this.listener = paramTimeChangeListener;
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent)
    {
        this.listener.onTimeChanged();
    }
}
