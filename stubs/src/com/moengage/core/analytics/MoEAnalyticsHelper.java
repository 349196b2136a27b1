// Stand-in for the MoEngage SDK (engagement: events, user attributes, push, in-app), which no
// registry here serves and whose service is not rebuilt: the user and the events, kept in memory and
// written to the device log. Names are those the app calls: a() sets the unique id, b() and c() set
// user attributes.
package com.moengage.core.analytics;

import android.content.Context;
import android.util.Log;

import com.moengage.core.Properties;
import com.moengage.core.model.AppStatus;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MoEAnalyticsHelper {
    private static final String TAG = "MoEngage";
    private static final Map<String, Object> USER = new LinkedHashMap<>();

    private MoEAnalyticsHelper() {
    }

    public static synchronized void a(Context context, String uniqueId) {
        USER.put("USER_ATTRIBUTE_UNIQUE_ID", uniqueId);
    }

    /** Changes the unique id of the user who is signed in. */
    public static synchronized void setAlias(Context context, String uniqueId) {
        USER.put("USER_ATTRIBUTE_UNIQUE_ID", uniqueId);
    }

    public static synchronized void b(Context context, String name, String value) {
        USER.put(name, value);
    }

    public static synchronized void c(Context context, Map<String, Object> attributes) {
        USER.putAll(attributes);
    }

    public static void setAppStatus(Context context, AppStatus status) {
        Log.i(TAG, "app status " + status);
    }

    public static void trackEvent(Context context, String name, Properties properties) {
        Log.i(TAG, "event " + name + " " + properties + " for " + USER.get("USER_ATTRIBUTE_UNIQUE_ID"));
    }

    /** Forgets the user; the next one starts with no attributes. */
    public static synchronized void logoutUser(Context context) {
        USER.clear();
    }
}
