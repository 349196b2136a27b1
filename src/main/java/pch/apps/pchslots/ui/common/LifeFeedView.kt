/*
 * Abstract RelativeLayout that inflates the life feed slider item into itself in either
 * constructor and exposes the binding to subclasses. Both constructors also read the spin duration
 * from the same integer resource.
 */
package pch.apps.pchslots.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import java.util.Calendar
import java.util.Date
import pch.apps.pchslots.databinding.ItemHorizontalSliderLifeFeedBinding

abstract class LifeFeedView : RelativeLayout {
    val binding: ItemHorizontalSliderLifeFeedBinding
    /**
     * Starts at 0 and is always set by the constructors; subclasses may change it.
     */
    var MILLISECONDS_TO_SPIN: Int = 0

    constructor(context: Context) : super(context) {
        binding = ItemHorizontalSliderLifeFeedBinding.inflate(LayoutInflater.from(context), this)
        // Integer resource holding the spin duration in milliseconds
        MILLISECONDS_TO_SPIN = context.resources.getInteger(2131427380)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ItemHorizontalSliderLifeFeedBinding.inflate(LayoutInflater.from(context), this)
        MILLISECONDS_TO_SPIN = context.resources.getInteger(2131427380)
    }

    companion object {
        /**
         * Returns the Date for epoch milliseconds via Calendar; 0 gives the Unix epoch instant
         * whatever the default time zone.
         */
        fun dateFromMillis(dateInMillis: Long): Date {
            val cal = Calendar.getInstance()
            cal.timeInMillis = dateInMillis
            return cal.time
        }
    }
}
