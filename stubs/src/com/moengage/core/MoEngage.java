// Stand-in for the MoEngage SDK (engagement: events, user attributes, push, in-app), which no
// registry here serves and whose service is not rebuilt: the SDK's configuration and its start.
// Names are those the app calls: b.c() is initialiseDefaultInstance().
package com.moengage.core;

import android.app.Application;
import android.util.Log;

import com.moengage.core.config.InAppConfig;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;

public class MoEngage {
    public static final Companion b = new Companion();
    private static volatile MoEngage defaultInstance;

    final Builder builder;

    public MoEngage(Builder builder) {
        this.builder = builder;
    }

    static MoEngage defaultInstance() {
        return defaultInstance;
    }

    public static final class Companion {
        public void c(MoEngage moEngage) {
            defaultInstance = moEngage;
            Log.i("MoEngage", "started for " + moEngage.builder.dataCenter);
        }
    }

    public static final class Builder {
        final Application application;
        final DataCenter dataCenter;
        LogConfig logConfig;
        NotificationConfig notificationConfig;
        InAppConfig inAppConfig;

        public Builder(Application application, DataCenter dataCenter) {
            this.application = application;
            this.dataCenter = dataCenter;
        }

        public Builder configureLogs(LogConfig config) {
            logConfig = config;
            return this;
        }

        public Builder configureNotificationMetaData(NotificationConfig config) {
            notificationConfig = config;
            return this;
        }

        public Builder configureInApps(InAppConfig config) {
            inAppConfig = config;
            return this;
        }
    }
}
