// Stand-in for the Mixpanel Android SDK, which the app calls by names that the served artifact
// lacks and whose service is not rebuilt: keeps the distinct id, the super properties
// and the people profile in memory and writes tracked events to the device log. Names are those the
// app calls: g() is getInstance, h the device info, h() getSuperProperties, j() hasOptedOutTracking,
// k() identify, n() registerSuperPropertiesMap, o() reset, p() track, r() unregisterSuperProperty,
// e the people profile.
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class MixpanelAPI {
    private static MixpanelAPI instance;

    public final Map<String, String> h = new HashMap<>();
    public final People e = new People();
    private JSONObject superProperties = new JSONObject();
    private String distinctId = UUID.randomUUID().toString();

    private MixpanelAPI() {
        h.put("$android_os_version", String.valueOf(Build.VERSION.RELEASE));
        h.put("$android_manufacturer", String.valueOf(Build.MANUFACTURER));
        h.put("$android_model", String.valueOf(Build.MODEL));
    }

    public static synchronized MixpanelAPI g(Context context) {
        if (instance == null) {
            instance = new MixpanelAPI();
        }
        return instance;
    }

    public synchronized String getDistinctId() {
        return distinctId;
    }

    public synchronized void k(String id, boolean usePeople) {
        distinctId = id;
        if (usePeople) {
            e.d(id);
        }
    }

    /** A new anonymous user: new distinct id, no super properties, no profile. */
    public synchronized void o() {
        distinctId = UUID.randomUUID().toString();
        superProperties = new JSONObject();
        e.clear();
    }

    public boolean j() {
        return false;
    }

    public synchronized JSONObject h() {
        try {
            return new JSONObject(superProperties.toString());
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public synchronized void n(Map<String, Object> properties) {
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            put(superProperties, entry.getKey(), entry.getValue());
        }
    }

    public synchronized void r(String name) {
        superProperties.remove(name);
    }

    public synchronized void p(String event, JSONObject properties) {
        JSONObject sent = h();
        if (properties != null) {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                put(sent, key, properties.opt(key));
            }
        }
        put(sent, "distinct_id", distinctId);
        Log.d("MixpanelAPI", "track " + event + " " + sent);
    }

    static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, JSONObject.wrap(value));
        } catch (JSONException ex) {
            throw new IllegalArgumentException(key, ex);
        }
    }

    /**
     * The people profile of the identified user. Names are those the app calls: a() setOnceMap,
     * b(value, name) setOnce, c() setMap, d() identify, e() increment.
     */
    public static class People {
        private JSONObject profile = new JSONObject();
        private String distinctId;

        synchronized void clear() {
            profile = new JSONObject();
            distinctId = null;
        }

        public synchronized void d(String id) {
            distinctId = id;
        }

        public synchronized void set(String name, Object value) {
            put(profile, name, value);
        }

        public synchronized void c(Map<String, Object> properties) {
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                set(entry.getKey(), entry.getValue());
            }
        }

        public synchronized void b(Object value, String name) {
            if (!profile.has(name)) {
                set(name, value);
            }
        }

        public synchronized void a(Map<String, Object> properties) {
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                b(entry.getValue(), entry.getKey());
            }
        }

        public synchronized void e(String name, double by) {
            set(name, profile.optDouble(name, 0) + by);
        }
    }
}
