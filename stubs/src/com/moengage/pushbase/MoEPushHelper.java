// Stand-in for the MoEngage SDK (engagement: events, user attributes, push, in-app), which no
// registry here serves and whose service is not rebuilt: push notifications. No push service
// reaches this app, so asking for the notification permission or its settings does nothing here.
package com.moengage.pushbase;

import android.content.Context;

public final class MoEPushHelper {
    private static final MoEPushHelper INSTANCE = new MoEPushHelper();

    private MoEPushHelper() {
    }

    public static MoEPushHelper getInstance() {
        return INSTANCE;
    }

    public void requestPushPermission(Context context) {
    }

    public void navigateToNotificationSettings(Context context) {
    }
}
