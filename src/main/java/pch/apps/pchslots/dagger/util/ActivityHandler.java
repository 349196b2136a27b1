package pch.apps.pchslots.dagger.util;

import android.app.Activity;

/**
 * Holds the activity that an activity component serves. BaseActivity sets it in onCreate and
 * clears it in onDestroy, so controllers and helpers built once per component always reach the
 * current activity, or null while there is none.
 */
public class ActivityHandler {
    private Activity activity;

    public ActivityHandler(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The current activity as a ControllerActivity, or null when there is no activity or it does
     * not take controller callbacks.
     */
    public ControllerActivity getControllerActivity() {
        return activity instanceof ControllerActivity ? (ControllerActivity) activity : null;
    }
}
