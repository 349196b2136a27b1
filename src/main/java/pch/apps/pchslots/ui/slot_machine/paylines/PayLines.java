/*
 * Builds a path through the given reel centers with a midpoint inserted between each pair. It
 * keeps one optional PayLine view per segment in lines, null while that segment is not shown, and
 * gives each segment an equal share of the 0-to-1 range in segmentFractions. createFadeAnimator
 * returns an unstarted animator whose two listeners call updateLine to add or remove segments in
 * path order.
 */
package pch.apps.pchslots.ui.slot_machine.paylines;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Point;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PayLines {
    public final ArrayList<Point> points = new ArrayList<>();
    public float[] segmentFractions;
    public final PayLine[] lines;

    public final ViewGroup container;
    public final int color;

    public PayLines(List<Point> reelCenters, ViewGroup container, String rgbColor) {
        this.container = container;
        // The first two characters are dropped and the rest is parsed after '#'; a null or empty
        // string uses a fixed RGB fallback, and Color.parseColor throws IllegalArgumentException
        // if the rest does not parse.
        color = rgbColor != null && !rgbColor.isEmpty() ?
                Color.parseColor("#" + rgbColor.substring(2, rgbColor.length())) :
                Color.rgb(0, 51, 255);

        // place a dot between every reel center dot
        for (int i = 0, len = reelCenters.size() - 1; i < len; i++) {
            Point startReelPoint = reelCenters.get(i);
            Point endReelPoint = reelCenters.get(i + 1);

            Point innerPoint = new Point();
            innerPoint.x = startReelPoint.x + (endReelPoint.x - startReelPoint.x) / 2;
            innerPoint.y = startReelPoint.y + (endReelPoint.y - startReelPoint.y) / 2;

            // the first reel center starts the path
            if (i == 0) {
                points.add(startReelPoint);
            }
            points.add(innerPoint);
            points.add(endReelPoint);
        }

        // n centers give 2n-1 points and 2n-2 segments, so five reels give fractions 0.125, 0.25
        // up to 1.0. With fewer than two centers, points stays empty and the negative size makes
        // this allocation throw.
        segmentFractions = new float[points.size() - 1];

        final float percentile = 1F / segmentFractions.length;
        float total = 0F;
        for (int i = 0; i < segmentFractions.length; i++) {
            total = total + percentile;
            segmentFractions[i] = total;
        }

        lines = new PayLine[segmentFractions.length];
    }

    /**
     * Removing an empty slot does nothing, while adding always creates a new view, so the
     * listeners only add when the slot is null.
     */
    public final void updateLine(int index, boolean removeLine) {
        if (removeLine) {
            if (lines[index] != null) {
                container.removeView(lines[index]);
                lines[index] = null;
            }
        } else {
            PayLine line = new PayLine(container.getContext(), color, points.get(index), points.get(index + 1));
            container.addView(line);
            lines[index] = line;
        }
    }

    public final ValueAnimator createFadeAnimator(long duration, final boolean removeLine) {
        ValueAnimator value = ValueAnimator.ofFloat(0F, 1F);
        value.addUpdateListener(new PayLines$1(this, removeLine));
        value.addListener(new PayLines$2(this, removeLine));
        value.setDuration(duration);
        value.setStartDelay(0);
        return value;
    }
}
