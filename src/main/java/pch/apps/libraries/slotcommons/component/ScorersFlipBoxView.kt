package pch.apps.libraries.slotcommons.component

import android.content.Context
import android.util.AttributeSet

/**
 * The box of a round's top scorers: it flips through them when there are several.
 */
class ScorersFlipBoxView(context: Context, attrs: AttributeSet?) : FlipViewScoreBoxView(context, attrs)
