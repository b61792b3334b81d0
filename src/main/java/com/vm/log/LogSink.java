/*
 * Receives the log calls Logger forwards, one method per level; warn and error also take a
 * Throwable.
 */
package com.vm.log;

public interface LogSink {

    void info(String tag, String message);
    void warn(String tag, String message, Throwable throwable);
    void debug(String tag, String message);
    void error(String tag, String message, Throwable throwable);
    void severe(String tag, String message);
}
