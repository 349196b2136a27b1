package pch.apps.pchslots.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import pch.apps.pchslots.databinding.MaterialDesignSpinnerBinding
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.SpinnerItem
import pch.apps.pchslots.ui.authentication.SpinnerAdapter

/**
 * A form drop-down in a framed box with a caption below it. The first item is the prompt, such as
 * "Title", and cannot be chosen, so a selection at 0 means nothing was chosen yet.
 */
class MaterialDesignSpinner(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding: MaterialDesignSpinnerBinding
    private val frame = GradientDrawable()

    init {
        orientation = VERTICAL
        val container = LinearLayout(context)
        container.orientation = HORIZONTAL
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        container.setPadding(padding, padding, padding, padding)
        frame.cornerRadius = padding.toFloat()
        container.background = frame
        val spinner = AppCompatSpinner(context, Spinner.MODE_DROPDOWN)
        container.addView(spinner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val caption = TextView(context)
        caption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        caption.visibility = View.GONE
        addView(caption, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding = MaterialDesignSpinnerBinding(this, spinner, container, caption)
        setErrorState(false)
    }

    val selectedPosition: Int
        get() = binding.spinner.selectedItemPosition

    /**
     * The chosen item, or null while the prompt is shown.
     */
    val selectedItem: SpinnerItem?
        get() = if (selectedPosition > 0) binding.spinner.selectedItem as? SpinnerItem else null

    fun setup(items: List<SpinnerItem>) {
        binding.spinner.adapter = SpinnerAdapter(context, items)
        binding.spinner.setSelection(0)
    }

    /**
     * Frames the box in the error colour and shows the caption, naming the prompt, when on.
     */
    fun setErrorState(error: Boolean) {
        val stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
        frame.setStroke(stroke, if (error) PchFormTextInputLayout.ERROR_COLOR else Color.GRAY)
        binding.caption.setTextColor(PchFormTextInputLayout.ERROR_COLOR)
        binding.caption.visibility = if (error) View.VISIBLE else View.GONE
        if (error) {
            val prompt = (binding.spinner.adapter?.let { if (it.count > 0) it.getItem(0) else null } as? SpinnerItem)?.displayName
            binding.caption.text = prompt ?: ""
        }
    }
}
