package com.drataro.opensdk.utils;

public class TimeUtil {

    /** Current time in seconds. */
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }
}
