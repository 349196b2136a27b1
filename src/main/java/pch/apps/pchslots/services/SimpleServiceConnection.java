package pch.apps.pchslots.services;

import android.content.ComponentName;
import android.content.ServiceConnection;

/**
 * A {@link ServiceConnection} that ignores disconnection events
 */
abstract public class SimpleServiceConnection implements ServiceConnection {

    /**
     * Final and empty, so subclasses handle only connection and every disconnect is dropped.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
