/*
 * Draws one straight segment from start to end with a 4dp stroke in the given color. The points
 * are kept by reference, and PayLines adds one such view for each segment that is shown.
 */
package pch.apps.pchslots.ui.slot_machine.paylines;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import pch.apps.libraries.ui.utils.Utility;

public class PayLine extends View {
    public final Point start;
    public final Point end;
    public final Paint paint = new Paint();

    public PayLine(Context context, int color, Point start, Point end) {
        super(context);
        this.start = start;
        this.end = end;

        paint.setColor(color);
        paint.setStrokeWidth(Utility.dipToPixels(getContext(), 4F));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawLine(start.x, start.y, end.x, end.y, paint);
    }
}
