/*
 * Implements LogSink on top of android.util.Log and passes tag and message through unchanged.
 * Error and severe both log at error priority, and severe is the only one that takes no Throwable.
 */
package com.vm.android;

import android.util.Log;

import com.vm.log.LogSink;

public final class AndroidLogSink implements LogSink {

    @Override
    public final void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public final void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    @Override
    public final void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public final void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    @Override
    public final void severe(String tag, String message) {
        Log.e(tag, message);
    }
}
