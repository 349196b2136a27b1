// Stand-in for the AppsFlyer SDK (install attribution), which the app reaches through internals
// that the served artifact hides and whose service is not rebuilt. It starts and takes events at once, writing
// them to the device log; with no attribution service to ask, the conversion listener is told that
// the conversion data could not be had.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerConversionListener conversionListener;
    private final Map<String, Object> additionalData = new HashMap<>();
    private String customerUserId;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setCurrencyCode(String currencyCode) {
    }

    public void setAppId(String appId) {
    }

    public void setAndroidIdData(String androidId) {
    }

    public void setCollectIMEI(boolean collect) {
    }

    public synchronized AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        return this;
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        AppsFlyerConversionListener conversion;
        synchronized (this) {
            conversion = conversionListener;
        }
        if (listener != null) {
            listener.onSuccess();
        }
        if (conversion != null) {
            conversion.onConversionDataFail("no attribution service is reachable");
        }
    }

    public synchronized void unregisterConversionListener() {
        conversionListener = null;
    }

    /** One id for the install, made on first use. */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        synchronized (this) {
            String uid = prefs.getString("uid", null);
            if (uid == null) {
                uid = UUID.randomUUID().toString();
                prefs.edit().putString("uid", uid).apply();
            }
            return uid;
        }
    }

    public synchronized void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public synchronized void setAdditionalData(Map<String, Object> data) {
        additionalData.putAll(data);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues,
            AppsFlyerRequestListener listener) {
        synchronized (this) {
            Log.d(TAG, "event " + eventName + " " + eventValues + " user " + customerUserId + " " + additionalData);
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
