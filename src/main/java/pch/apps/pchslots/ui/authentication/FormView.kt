/*
 * Base for authentication form layouts that checks its required text fields and offers reset and
 * dismiss hooks for subclasses to override.
 */
package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.common.PchFormTextInputLayout
import pch.apps.pchslots.ui.ktx.getText

abstract class FormView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    // Flags every visible required field left blank; returns true when none are
    open fun validateFields(): Boolean {

        // Only direct children are scanned, so input layouts nested inside another ViewGroup are
        // not validated.
        val allFields = mutableListOf<PchFormTextInputLayout>().apply {
            for (i in 0 until childCount) {
                with(getChildAt(i)) {
                    if (this is PchFormTextInputLayout) {
                        add(this)
                    }
                }
            }
        }

        // INVISIBLE and GONE fields are skipped and keep whatever error they already show.
        val allVisibleFields = mutableListOf<PchFormTextInputLayout>().apply {
            allFields.filter { it.visibility == View.VISIBLE }.forEach {
                add(it)
            }
        }

        var areFieldsValid = true

        allVisibleFields.forEach { input ->
            when {
                // Whitespace-only text counts as blank. For example, take two visible required
                // fields where one holds "  ": that one gets the error, the other's error is
                // cleared, and the method returns false.
                input.isRequired && input.getText().isBlank() -> {
                    areFieldsValid = false
                    input.error = context.getString(R.string.error_required_field)
                }
                else -> {
                    input.error = null
                }
            }
            input.clearFocus()
        }

        return areFieldsValid
    }

    open fun onFormReset() {}

    /**
     * Called when the user leaves the authentication screen without finishing the form.
     */
    open fun onFormDismissed() {}

}
