// Stand-in for Instacart's TrueTime, which no registry here serves. No NTP server is reachable
// here, so the time it gives is the device clock; it counts as initialized once a sync has run.
// Names are those the app calls: a() is isInitialized().
package com.instacart.library.truetime;

import java.util.Date;

public class TrueTime {
    static volatile boolean initialized;

    public static boolean a() {
        return initialized;
    }

    public static Date now() {
        return new Date();
    }
}
