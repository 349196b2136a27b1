package uilisteners

import android.app.DatePickerDialog
import android.widget.DatePicker

import java.text.DecimalFormat

import pch.apps.pchslots.ui.common.PchFormTextInputLayout
import pch.apps.pchslots.ui.ktx.setText

class DateSetListener(private val layout: PchFormTextInputLayout) : DatePickerDialog.OnDateSetListener {

    /**
     * The picker's month is 0-based, and month and date are zero-padded. For example, year 1990,
     * month 2, date 7 becomes "03/07/1990".
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, date: Int) {
        layout.run {
            // Month is 0 indexed. January = 0, February = 1, etc
            val dateText = "${DecimalFormat("00").format(month + 1)}/" +
                "${DecimalFormat("00").format(date)}/$year"
            // Populate input as mm/dd/yyyy
            setText(dateText)
            // Clear focus after setting text
            clearFocus()
            notifyChanged()
        }
    }
}
