/*
 * Measures itself as the largest box with the configured width:height ratio that fits inside the
 * sizes its parent offers, then lays out its children in that box. The ratio comes from XML
 * attributes and defaults to 4:3.
 */
package pch.apps.libraries.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import pch.apps.libraries.ui.R

class FixedAspectRatioRelativeLayout : RelativeLayout {
    private var aspectRatioWidth = 4
    private var aspectRatioHeight = 3

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioRelativeLayout, 0, 0)

            try {
                aspectRatioWidth = typedArray.getInt(R.styleable.FixedAspectRatioRelativeLayout_aspectRatioWidth, 4)
                aspectRatioHeight = typedArray.getInt(R.styleable.FixedAspectRatioRelativeLayout_aspectRatioHeight, 3)
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var calculatedWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        var calculatedHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        // Full width is tried first: 400x500 offered at 4:3 gives height 300, which fits. If
        // 800x300 is offered, 600 is too tall, so width becomes 300*4/3 = 400. Integer division
        // rounds down.
        val modifiedHeight = calculatedWidth * aspectRatioHeight / aspectRatioWidth
        if (modifiedHeight > calculatedHeight) {
            calculatedWidth = calculatedHeight * aspectRatioWidth / aspectRatioHeight
        } else {
            calculatedHeight = modifiedHeight
        }

        // EXACTLY specs make the RelativeLayout take these sizes as given.
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(calculatedWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(calculatedHeight, View.MeasureSpec.EXACTLY)
        )
    }
}
