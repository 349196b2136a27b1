// Stand-in for Instacart's TrueTime (its RxJava 2 front), which no registry here serves. The sync
// asks no NTP server (none is reachable here): it answers with the device clock. Names are those
// the app calls: e() turns logging on, d() is initializeRx().
package com.instacart.library.truetime;

import android.app.Application;
import android.util.Log;

import io.reactivex.Single;

import java.util.Date;

public class TrueTimeRx extends TrueTime {
    private boolean logging;

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    public TrueTimeRx withConnectionTimeout(int timeoutMillis) {
        return this;
    }

    public TrueTimeRx e() {
        logging = true;
        return this;
    }

    public TrueTimeRx withSharedPreferencesCache(Application application) {
        return this;
    }

    /** Syncs the clock and emits the current time. */
    public Single<Date> d() {
        return Single.fromCallable(() -> {
            Date now = new Date();
            initialized = true;
            if (logging) {
                Log.d("TrueTime", "synced to the device clock: " + now);
            }
            return now;
        });
    }
}
