// Stand-in for the Mixpanel Android SDK, which the app calls by names that the served artifact
// lacks and whose service is not rebuilt: its log. Names are those the app calls: f() logs a warning.
package com.mixpanel.android.util;

import android.util.Log;

public final class MPLog {
    private MPLog() {
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
