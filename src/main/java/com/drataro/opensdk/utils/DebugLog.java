package com.drataro.opensdk.utils;

import android.util.Log;

public class DebugLog {

    public static void print(String tag, String message) {
        Log.d(tag, message);
    }
}
