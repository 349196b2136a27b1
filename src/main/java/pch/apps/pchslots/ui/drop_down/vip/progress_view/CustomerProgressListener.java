package pch.apps.pchslots.ui.drop_down.vip.progress_view;

/**
 * Gives the status badge the geometry of the progress ring around it, in pixels.
 */
public interface CustomerProgressListener {
    float getRingMarginPx();

    float getRingStrokeWidth();
}
