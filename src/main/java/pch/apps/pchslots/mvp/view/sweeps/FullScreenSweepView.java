/*
 * View contract that shows a sweep result from a winner string and a display name.
 */
package pch.apps.pchslots.mvp.view.sweeps;

import pch.apps.pchslots.mvp.view.View;

public interface FullScreenSweepView extends View {

    void showSweep(String winner, String displayName);
}
