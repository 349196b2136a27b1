// Stand-in for the MoEngage SDK (engagement: events, user attributes, push, in-app), which no
// registry here serves and whose service is not rebuilt: in-app campaigns. With no campaign service
// there is no campaign, so showInApp shows nothing. Names are those the app calls: Companion.a() is
// getInstance().
package com.moengage.inapp;

import android.content.Context;

import com.moengage.inapp.listeners.InAppLifeCycleListener;
import com.moengage.inapp.listeners.OnClickActionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MoEInAppHelper {
    private static final MoEInAppHelper INSTANCE = new MoEInAppHelper();

    final List<InAppLifeCycleListener> lifeCycleListeners = new CopyOnWriteArrayList<>();
    volatile OnClickActionListener clickActionListener;

    private MoEInAppHelper() {
    }

    public static MoEInAppHelper getInstance() {
        return INSTANCE;
    }

    public static final class Companion {
        public static MoEInAppHelper a() {
            return INSTANCE;
        }
    }

    public void addInAppLifeCycleListener(InAppLifeCycleListener listener) {
        lifeCycleListeners.add(listener);
    }

    public void setClickActionListener(OnClickActionListener listener) {
        clickActionListener = listener;
    }

    public void showInApp(Context context) {
    }
}
