package pch.apps.libraries.ui.widgets.animations

import android.animation.TypeEvaluator

/**
 * Steps through text values: each value holds until the next one is reached.
 */
class StringEvaluator : TypeEvaluator<String> {
    override fun evaluate(fraction: Float, startValue: String, endValue: String): String =
        if (fraction < 1f) startValue else endValue

    companion object {
        var instance: StringEvaluator? = StringEvaluator()
    }
}
