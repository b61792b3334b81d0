package com.vm.log;

public final class Logger {

    private static LogSink sink;

    public static void setSink(LogSink sink) {
        Logger.sink = sink;
    }

    /**
     * Note: if null then no log
     */
    public static void info(String tag, String message) {
        if(sink != null)
            sink.info(tag, message);
    }

    /**
     * Note: if null then no log
     */
    public static void warn(String tag, String message, Throwable throwable) {
        if(sink != null)
            sink.warn(tag, message, throwable);
    }

    /**
     * Note: if null then no log
     */
    public static void debug(String tag, String message) {
        if(sink != null)
            sink.debug(tag, message);
    }

    /**
     * Note: if null then no log
     */
    public static void error(String tag, String message, Throwable throwable) {
        if(sink != null)
            sink.error(tag, message, throwable);
    }

    /**
     * Note: if null then no log
     */
    public static void severe(String tag, String message) {
        if(sink != null)
            sink.severe(tag, message);
    }
}
