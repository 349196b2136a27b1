package pch.apps.libraries.ui.widgets.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import dialoglisteners.PopupClickListener
import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.base.LifeCycleView
import timber.log.Timber

class PopupGeneric : Dialog, LifeCycleView {
    enum class NumberOfButtons {
        ZERO,
        ONE_BUTTON,
        TWO_BUTTON
    }

    private var closeButton: View? = null
    private var button1: TextView? = null
    private var button2: TextView? = null
    private var button3: TextView? = null
    private var iconView: ImageView? = null
    private var backgroundImage: ImageView? = null
    private var iconDrawable: Drawable? = null
    private var listener: PopupGenericSetListener? = null
    private var subTitle = ""
    private var subTitle2 = ""
    private var btn1Text = ""
    private var btn2Text = ""
    private var btn3Text = ""
    /**
     * -1 marks that no error drawable is set.
     */
    var errorResId = -1
    var iconUrl = ""

    var imageUrl: String = ""
    var hideCloseButton: Boolean = false

    private var title = ""
    private var layoutResId = R.layout.popup_generic

    private val numberOfButtons: NumberOfButtons

    /************** ONE BUTTON POPUP */ /**
     * Title, Sub-title Message, Button 1 Text
     */
    constructor(context: Context, sTitle: String, sSubTitle: String, sBtn1: String) : super(
        context
    ) {
        numberOfButtons = NumberOfButtons.ONE_BUTTON
        title = sTitle
        subTitle = sSubTitle
        btn1Text = sBtn1
        btn2Text = ""
        btn3Text = ""
    }

    /************** ONE BUTTON W/ DOUBLE TITLE POPUP */ /**
     * Title, Sub-title Message, Sub-title 2, Button 1 Text
     */
    constructor(context: Context, sTitle: String, sSubTitle: String, sSubTitle2: String, sBtn1: String) : super(
        context
    ) {
        numberOfButtons = NumberOfButtons.ONE_BUTTON
        title = sTitle
        subTitle = sSubTitle
        subTitle2 = sSubTitle2
        btn1Text = sBtn1
        btn2Text = ""
        btn3Text = ""
    }

    /**
     * Loading popup without text or buttons
     */
    constructor(context: Context) : super(context) {
        numberOfButtons = NumberOfButtons.ZERO
        title = ""
        subTitle = ""
        subTitle2 = ""
        btn1Text = ""
        btn2Text = ""
        btn3Text = ""
        // The loading layout also takes the close-button and button lookups below, so it needs
        // btn_close too.
        layoutResId = R.layout.popup_loading
    }

    /**
     * Sub-title Text
     */
    constructor(context: Context, sSubTitle: String) : super(context) {
        numberOfButtons = NumberOfButtons.ZERO
        title = ""
        subTitle = sSubTitle
        btn1Text = ""
        btn2Text = ""
        btn3Text = ""
    }

    /************** TWO BUTTON POPUP */ /**
     * Title, Sub-title Message, Sub-title 2, Button 2 Text, Button 3 Text
     */
    constructor(
        sTitle: String,
        context: Context,
        sSubTitle: String,
        sSubTitle2: String,
        sBtn2: String,
        sBtn3: String
    ) : super(context) {
        numberOfButtons = NumberOfButtons.TWO_BUTTON
        title = sTitle
        subTitle = sSubTitle
        subTitle2 = sSubTitle2
        btn1Text = ""
        btn2Text = sBtn2
        btn3Text = sBtn3
    }

    /**
     * An Activity argument picks this overload over the Context one with the same text parameters,
     * and so gets the transparent layout.
     */
    constructor(context: Activity, sTitle: String, sSubTitle: String, sBtn1: String) : super(
        context
    ) {
        numberOfButtons = NumberOfButtons.ONE_BUTTON
        title = sTitle
        subTitle = sSubTitle
        btn1Text = sBtn1
        btn2Text = ""
        btn3Text = ""
        layoutResId = R.layout.popup_generic_bg_transparent
    }

    /**
     * Before onCreate backgroundImage is null, so imageUrl must be set before the dialog is shown
     * to take effect.
     */
    fun loadBackgroundImage() {
        val bgImage = backgroundImage
        if (bgImage != null && !TextUtils.isEmpty(imageUrl)) {
            Picasso.get()
                .load(imageUrl)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(bgImage)
        }
    }

    fun loadIcon() {
        val icon = iconView
        if (icon != null) {
            // -1 means no error placeholder was given.
            if (errorResId != -1) Picasso.get()
                .load(iconUrl)
                .error(errorResId)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(icon)
            else Picasso.get()
                .load(iconUrl)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(icon)
        }
    }

    /**
     * Works before or after onCreate: the drawable is stored and applied again once the view
     * exists.
     */
    fun setIcon(@DrawableRes drawable: Int) {
        this.iconDrawable = ContextCompat.getDrawable(context, drawable)
        if (iconView != null) {
            this.iconView!!.setImageDrawable(iconDrawable)
        }
    }

    fun setListener(listener: ((Int) -> Unit)) {
        this.listener = PopupGenericSetListener(listener)
    }

    override fun dismiss() {
        // Clearing the listener here means a back press after dismiss reports nothing.
        this.listener = null
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(layoutResId)
        // Outside touches never cancel; the only exits are the buttons, close, or dismiss from
        // code.
        setCanceledOnTouchOutside(false)

        val window = getWindow()
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // No dimming; the layout is stretched to the full window, so it covers the screen
            // itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // A drawable from setIcon takes precedence over iconUrl; iconUrl is only loaded when no
        // drawable was set.
        iconView = findViewById<View>(R.id.btn_icon) as ImageView?
        if (iconView != null) {
            if (iconDrawable != null) {
                if (iconView != null) {
                    iconView!!.setImageDrawable(iconDrawable)
                }
            } else if (!TextUtils.isEmpty(iconUrl)) {
                loadIcon()
            }
        }

        backgroundImage = findViewById(R.id.bg_image)
        if (backgroundImage != null) {
            loadBackgroundImage()
        }

        closeButton = findViewById<View>(R.id.btn_close)
        // Every layout used here (generic, loading, transparent) must contain btn_close, since it
        // is dereferenced without a null check.
        if (hideCloseButton) closeButton!!.visibility = View.GONE
        else {
            closeButton!!.visibility = View.VISIBLE
            closeButton!!.setOnClickListener(
                PopupClickListener(
                    this,
                    0
                )
            )
        }

        val singleLayout = findViewById<View>(R.id.ll_single)
        val doubleLayout = findViewById<View>(R.id.ll_double)

        button1 = findViewById<View>(R.id.btn1) as TextView?
        button2 = findViewById<View>(R.id.btn2) as TextView?
        button3 = findViewById<View>(R.id.btn3) as TextView?

        // Give each button its own background so later changes don't affect other views
        if (button1 != null) {
            val unwrappedDrawable1 = button1!!.background
            // The cast requires the button background to be a GradientDrawable; any other drawable
            // throws here.
            if (unwrappedDrawable1 != null) {
                (unwrappedDrawable1 as GradientDrawable).mutate()
            }
        }
        if (button2 != null) {
            val unwrappedDrawable2 = button2!!.background
            if (unwrappedDrawable2 != null) {
                (unwrappedDrawable2 as GradientDrawable).mutate()
            }
        }
        if (button3 != null) {
            val unwrappedDrawable3 = button3!!.background
            if (unwrappedDrawable3 != null) {
                (unwrappedDrawable3 as GradientDrawable).mutate()
            }
        }

        // Codes passed per control: close 0, button1 3, button2 1, button3 2. Back uses 5 in
        // onKeyDown.
        when (numberOfButtons) {
            NumberOfButtons.ONE_BUTTON -> {
                singleLayout?.visibility = View.VISIBLE
                doubleLayout?.visibility = View.GONE

                button1?.setOnClickListener(PopupClickListener(this, 3))
                button1?.text = btn1Text
            }

            NumberOfButtons.TWO_BUTTON -> {
                singleLayout?.visibility = View.GONE
                doubleLayout?.visibility = View.VISIBLE

                // TWO_BUTTON requires btn2 and btn3 in the layout; ONE_BUTTON tolerates a missing
                // btn1.
                button2!!.setText(btn2Text)
                button2!!.setOnClickListener(
                    PopupClickListener(
                        this,
                        1
                    )
                )

                button3!!.setText(btn3Text)
                button3!!.setOnClickListener(
                    PopupClickListener(
                        this,
                        2
                    )
                )
            }

            NumberOfButtons.ZERO -> {
                singleLayout?.visibility = View.GONE
                doubleLayout?.visibility = View.GONE
            }
        }

        //Handle the title of the popup
        val txtMain = findViewById<View>(R.id.txt_main) as TextView?
        if (txtMain != null) {
            // Empty text hides the view; nothing sets it visible again later.
            if (TextUtils.isEmpty(title)) {
                txtMain.visibility = View.GONE
            } else {
                txtMain.text = title
            }
        }

        //Handle the message of the popup
        val txtSub = findViewById<View>(R.id.txt_main_sub) as TextView?
        if (txtSub != null) {
            if (TextUtils.isEmpty(subTitle)) {
                txtSub.visibility = View.GONE
            } else {
                txtSub.text = subTitle
            }
        }

        //Handle the add'l message of the popup, if any
        val txtSub2 = findViewById<View>(R.id.txt_main_sub_2) as TextView?
        if (txtSub2 != null) {
            if (TextUtils.isEmpty(subTitle2)) {
                txtSub2.visibility = View.GONE
            } else {
                txtSub2.text = subTitle2
            }
        }
    }

    override fun onStop() {} //Required for lifecycle

    override fun onStarted() {} //Required for lifecycle

    override fun onResume() {} //Required for lifecycle

    override fun onPause() {} //Required for lifecycle

    /**
     * Dismissing here also drops the listener.
     */
    override fun onDestroy() {
        Timber.d("onDestroy")
        dismiss()
    } //Required for lifecycle

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed, so the dialog never closes itself on back; it only reports
            // code 5, and only while a listener is still set.
            if (listener != null) listener!!.onButtonClick(5)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
