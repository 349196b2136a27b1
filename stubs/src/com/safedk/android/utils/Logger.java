// Stand-in for SafeDK's logger (com.safedk.android.utils.Logger), which its build plug-in calls
// from app code; it writes to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
