// Stand-in for Firebase Crashlytics, which no registry here serves and whose crash-report service
// is not rebuilt: with collection on, reports go to the device log and nowhere else.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile boolean collectionEnabled = true;
    private volatile String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** null goes back to the default, which is on. */
    public void setCrashlyticsCollectionEnabled(Boolean enabled) {
        collectionEnabled = enabled == null || enabled;
    }

    public void setUserId(String identifier) {
        userId = identifier == null ? "" : identifier;
    }

    public void log(String message) {
        if (collectionEnabled) {
            Log.i(TAG, "[" + userId + "] " + message);
        }
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled && throwable != null) {
            Log.w(TAG, "[" + userId + "] non-fatal", throwable);
        }
    }
}
