package pch.apps.pchslots.ui.slot_machine.paylines;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import pch.apps.libraries.ui.utils.Utility;
import pch.apps.pchslots.ui.animation.StarBurstRemixView;
import pch.apps.pchslots.ui.slot_machine.ReelElementManager;

/**
 * The highlight of one winning symbol: a box over the symbol's cell with a white flash, a frame
 * that closes in as progress goes from 1 to 0, and a star burst that the pay line animation adds
 * beside it.
 */
public class WhiteBox extends FrameLayout {
    public final View flashView;
    public final StarBurstRemixView burstView;
    public ReelElementManager reelElementManager;
    public final int reelIndex;
    public final int row;
    public final Point location;
    public final Point size;

    /**
     * 1 draws the frame at the box's edge, 0 draws none.
     */
    public float progress = 1F;

    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WhiteBox(Context context, Point location, Point size, ReelElementManager reelElementManager,
                    int reelIndex, int row) {
        super(context);
        this.location = location;
        this.size = size;
        this.reelElementManager = reelElementManager;
        this.reelIndex = reelIndex;
        this.row = row;
        setWillNotDraw(false);
        setLayoutParams(new FrameLayout.LayoutParams(size.x, size.y));
        setX(location.x);
        setY(location.y);
        setAlpha(0F);

        flashView = new View(context);
        flashView.setBackgroundColor(Color.WHITE);
        flashView.setAlpha(0F);
        addView(flashView, new FrameLayout.LayoutParams(size.x, size.y));

        // The burst is centred on the box; it lives in the box's parent so it can spill over.
        int burstSize = Math.max(size.x, size.y) * 2;
        burstView = new StarBurstRemixView(context, null);
        burstView.setLayoutParams(new FrameLayout.LayoutParams(burstSize, burstSize));
        burstView.setX(location.x + size.x / 2F - burstSize / 2F);
        burstView.setY(location.y + size.y / 2F - burstSize / 2F);

        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(Utility.dipToPixels(context, 3F));
    }

    /**
     * Moves the burst along the box's width: 0 puts it on the left edge, 1 on the right.
     */
    public final void setRightMargin(float fraction) {
        int burstSize = burstView.getLayoutParams().width;
        burstView.setX(location.x + size.x * fraction - burstSize / 2F);
    }

    /**
     * Pulses the symbol under this box for duration ms.
     */
    public final void animateSymbol(long duration) {
        if (reelElementManager != null) {
            reelElementManager.onReelAnimate(reelIndex, row, duration);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress <= 0F) {
            return;
        }
        float inset = (1F - progress) * Math.min(getWidth(), getHeight()) / 2F;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, framePaint);
    }
}
