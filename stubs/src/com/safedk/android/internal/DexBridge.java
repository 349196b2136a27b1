// Stand-in for SafeDK's hook (com.safedk.android.internal.DexBridge), which its build plug-in
// calls from the Application's onCreate; without the SDK there is nothing to start.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {
    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context context) {
    }
}
