/*
 * Three static actions accept an overlay, even null, and return without reading it.
 */
package overlay;

import com.draratix.android.sdk.overlay.l0;

// Default implementations that do nothing.
public final class OverlayActions {
    public static void noOpFirstAction(l0 overlay) {
    }

    public static void noOpSecondAction(l0 overlay) {
    }

    public static void noOpThirdAction(l0 overlay) {
    }
}
