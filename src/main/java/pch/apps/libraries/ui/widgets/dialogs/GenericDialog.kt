/*
 * Wraps an AppCompatDialog in a shared frame, which is a root layout holding a close button and an
 * inner container for the subclass's content view. Subclasses supply the content, its setup and
 * the width and height ratios. The constructor inflates the frame and queues the setup. The first
 * show() installs the frame, the back-key handling and the window size. The flag that the close
 * button sets reaches the listener through the dialog's dismiss callback.
 */
package pch.apps.libraries.ui.widgets.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.databinding.AlertDialogRootViewBinding

abstract class GenericDialog {
    val context: Context
    protected val dialog: AppCompatDialog
    protected var initialized: Boolean = false
    /**
     * The show and dismiss callbacks read this when they fire, so replacing it later, as the
     * secondary constructor does, changes who is notified.
     */
    var listener: GenericDialogListener?
    private val closeButtonVisible: Boolean
    /**
     * Only the close button sets this, and it is what onDialogDismissed receives.
     */
    private var dismissed: Boolean = false
    private var showing: Boolean = false
    /**
     * Display size in pixels, read once in the constructor; show() scales the ratios against these
     * values.
     */
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    var onDismissed: (() -> Unit)? = null
    private val binding: AlertDialogRootViewBinding
    private val rootLayout: ConstraintLayout

    constructor(
        context: Context,
        listener: GenericDialogListener? = null,
        windowAnimations: Int? = null,
    ) {
        this.context = context
        this.dialog = AppCompatDialog(context)
        this.listener = listener
        this.initialized = false
        this.screenWidth = context.resources.displayMetrics.widthPixels
        this.screenHeight = context.resources.displayMetrics.heightPixels
        this.dialog.setOnShowListener { this.listener?.onDialogShowed() }
        this.dialog.setOnDismissListener { this.listener?.onDialogDismissed(dismissed) }

        // Sets the animation on the window's current attributes; show() later copies those
        // attributes into its own LayoutParams, so the setting carries through the resize.
        windowAnimations?.let {
            this.dialog.window?.attributes?.run {
                this.windowAnimations = it
            }
        }

        val rootView = LayoutInflater.from(context).inflate(
            R.layout.alert_dialog_root_view,
            null,
            false
        )
        // Checks the inflated layout the way a generated binding's bind() does and fails fast with
        // the resource name; ivClose is checked but not kept.
        val btnClose = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.btnClose)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.btnClose)),
            )
        val innerContentView = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.innerContentView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.innerContentView)),
            )
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivClose)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.ivClose)),
            )
        val rootLayout = rootView as ConstraintLayout
        val binding = AlertDialogRootViewBinding(
            rootLayout,
            rootLayout,
            innerContentView,
            btnClose,
        )
        // The close button is the user's own dismissal, which the dismiss listener reports.
        btnClose.setOnClickListener {
            dismissed = true
            dismiss()
        }
        // Posting delays setupView, and then the adding of the subclass's content (which it has
        // set up), until the root is attached to a window, which happens on the first show(). By
        // then the subclass initializers have run, because this constructor finishes before them.
        rootLayout.post {
            setupView(rootLayout)
            innerContentView.addView(getContentView())
        }
        this.binding = binding
        this.rootLayout = rootLayout
        this.closeButtonVisible = true
    }

    /**
     * onDismissed fires only when the dismiss callback reports true, as after the close button.
     * onShow and onDismiss start out null.
     */
    constructor(context: Context, onDismissed: (() -> Unit)?) : this(context, null, null) {
        this.onDismissed = onDismissed
        this.listener = object : GenericDialogListener {
            var onShow: (() -> Unit)? = null
            var onDismiss: ((Boolean) -> Unit)? = null

            // The base class's dismiss callback calls this with its dismissed flag.
            override fun onDialogDismissed(isCheckedDontShowAgain: Boolean) {
                onDismiss?.invoke(isCheckedDontShowAgain)
                if (isCheckedDontShowAgain) {
                    this@GenericDialog.onDismissed?.invoke()
                }
            }

            override fun onDialogShowed() {
                onShow?.invoke()
            }
        }
    }

    abstract fun getContentView(): View
    abstract fun getWidthRatio(): Float
    abstract fun getHeightRatio(): Float
    abstract fun setupView(view: View)

    /**
     * Empties the decor view and then dismisses; subclasses extend this to release their own
     * views.
     */
    open fun destroy() {
        val window = dialog.window
        if (window != null) {
            val decorView = window.decorView as ViewGroup
            decorView.removeAllViews()
        }
        dismiss()
    }

    /**
     * The subclass's content view must be a ViewGroup, or this cast throws.
     */
    open fun addView2(view: View) {
        (getContentView() as ViewGroup).addView(view)
    }

    open fun removeView2(view: View) {
        (getContentView() as ViewGroup).removeView(view)
    }

    /**
     * The back-key handler installed in show() asks this first: false keeps the dialog open, while
     * true or a null handler closes it.
     */
    var onBackPressed: (() -> Boolean)? = null

    /**
     * Leaves dismissed untouched, so the listener receives whatever the close button last set.
     */
    open fun dismiss() {
        showing = false
        dialog.dismiss()
    }

    fun show() {
        // Window setup runs once; later calls re-show the same dialog at the same size.
        if (!initialized) {
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // Closes unless the back handler consumed the press
                    if (onBackPressed?.invoke() != false) {
                        dismiss()
                    }
                    true
                } else {
                    false
                }
            }

            // Because the dialog is not cancelable, neither back nor an outside touch closes it by
            // itself, and back is left to the key listener above.
            dialog.setCancelable(false)
            dialog.setContentView(rootLayout)
            // The base always returns true, so only an override hides the button.
            if (!hasCloseButton()) {
                binding.btnClose.visibility = View.GONE
            }
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = WindowManager.LayoutParams()
            if (window != null) {
                lp.copyFrom(window.attributes)
            }
            val widthRatio = getWidthRatio()
            // 0 means fill and -1 means wrap; any other value is a fraction of the stored width,
            // so 0.95 on a 1080-pixel screen gives 1026 pixels.
            lp.width = when (widthRatio) {
                0f -> ViewGroup.LayoutParams.MATCH_PARENT
                -1f -> ViewGroup.LayoutParams.WRAP_CONTENT
                else -> (widthRatio * screenWidth).toInt()
            }
            val heightRatio = getHeightRatio()
            lp.height = when (heightRatio) {
                0f -> ViewGroup.LayoutParams.MATCH_PARENT
                -1f -> ViewGroup.LayoutParams.WRAP_CONTENT
                else -> (heightRatio * screenHeight).toInt()
            }
            dialog.window?.attributes = lp
            initialized = true
        }
        dialog.show()
        showing = true
    }

    /**
     * Reflects only the flag kept by show() and dismiss(), not the dialog's own state.
     */
    val isShowing: Boolean
        get() = showing

    open fun hasCloseButton(): Boolean {
        return closeButtonVisible
    }
}
