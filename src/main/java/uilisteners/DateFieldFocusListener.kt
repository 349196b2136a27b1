/*
 * Reacts to focus on a form date field. While an error is shown, the error label has unlimited
 * lines when focused and one line otherwise. When the field gains focus with showDatePicker set,
 * it opens a DatePickerDialog seeded from the field's text or from today. The picked date comes
 * back through DateSetListener.
 */
package uilisteners

import android.app.DatePickerDialog
import android.content.Context
import android.text.TextUtils
import android.view.View

import java.util.Calendar
import java.util.Date

import pch.apps.pchslots.ui.common.PchFormTextInputLayout
import pch.apps.pchslots.ui.ktx.getText

import app.listeners.DialogCancelListener

class DateFieldFocusListener(private val layout: PchFormTextInputLayout, private val context: Context) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Line count is only changed while an error is shown.
        if (!TextUtils.isEmpty(layout.error)) {
            layout.errorLabel.apply {
                maxLines = if (hasFocus) Int.MAX_VALUE else 1
            }
        }
        var cal: Calendar
        if (hasFocus && layout.showDatePicker) {
            var year = 0
            var month = 0
            var date = 0
            if (layout.getText().isEmpty()) {
                cal = Calendar.getInstance()
                year = cal[Calendar.YEAR]
                month = cal[Calendar.MONTH]
                date = cal[Calendar.DAY_OF_MONTH]
            } else {
                // The text is read as mm/dd/yyyy: "03/15/2020" gives year 2020, day 15 and month
                // 2, zero-based as Calendar and the picker expect.
                val text = layout.getText().split("/")
                year = text[2].toInt()
                date = text[1].toInt()
                month = text[0].toInt() - 1
            }

            // Date picker dialog with its own theme
            val datePickerDialog = DatePickerDialog(context, 2131952003, DateSetListener(layout), year, month, date)

            datePickerDialog.apply {
                // Set upper bound of date picker to now
                datePicker.maxDate = Date().time
                // Cancelling hands the layout to DialogCancelListener with code 1.
                setOnCancelListener(DialogCancelListener(layout, 1))
                show()
            }
        }
    }
}
