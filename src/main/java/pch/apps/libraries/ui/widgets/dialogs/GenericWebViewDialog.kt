/*
 * Shows a web page in the shared dialog frame at 95 percent of the screen each way, unless the
 * secondary constructor passes other ratios. The web view is inflated in init and is set up and
 * loaded when the base class runs setupView on the first show. A navigation to the uniwebview
 * close URL closes the dialog, and each dismissal clears cookies.
 */
package pch.apps.libraries.ui.widgets.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.databinding.ModalWebViewBinding

class GenericWebViewDialog(
    context: Context,
    /**
     * URL to open on web view.
     */
    var url: String?,
    /**
     * GenericDialogListener listener to be notified of events etc.
     */
    listener: GenericDialogListener?
) : GenericDialog(context, listener) {

    var webView: EditableWebView? = null

    /**
     * Width Ratio of full screen width, range (0,1)
     */
    private var widthRatio = 0.95F

    /**
     * Height Ratio of full screen height, range (0,1)
     */
    private var heightRatio = 0.95F

    private val binding: ModalWebViewBinding

    constructor(context: Context,
                url: String,
                listener: GenericDialogListener?,
                widthRatio: Float,
                heightRatio: Float) : this(context, url, listener) {
        // These are assigned after init, but show() is the only place the ratios are read, so the
        // new values take effect.
        this.widthRatio = widthRatio
        this.heightRatio = heightRatio
    }

    /**
     * Runs after the base constructor, which only posted setupView, so binding exists before that
     * posted block uses it.
     */
    init {
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.modal_web_view,
            null,
            false,
        ) ?: throw NullPointerException("rootView")
        val rootWebView = rootView as EditableWebView
        binding = ModalWebViewBinding(rootWebView, rootWebView)
    }

    override fun getContentView(): View {
        return binding.root;
    }

    override fun getWidthRatio(): Float {
        return widthRatio
    }

    override fun getHeightRatio(): Float {
        return heightRatio
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupView(view: View) {
        this.webView = binding.webView
        webView!!.settings.javaScriptEnabled = true
        webView!!.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true stops the WebView from loading the close URL.
                return if (Uri.parse(url).scheme == "uniwebview" && url.contains("uniwebview://close")) {
                    dismiss()
                    true
                } else {
                    //Allow all URLs within the WebView
                    false
                }
            }
        }
        // url is read on the first show, so a change made before then is loaded and later changes
        // are not.
        if (url != null) webView!!.loadUrl(url!!)
        // After going back this returns false, which keeps the dialog open; with no history, true
        // lets the base class close it.
        onBackPressed = {
            if (webView != null && webView!!.canGoBack()) {
                webView!!.goBack()
                false
            } else {
                true
            }
        }
    }

    override fun destroy() {
        super.destroy()
        if (webView != null) {
            (webView!!.parent as ViewGroup).removeView(webView);
            webView!!.removeAllViews();
            webView!!.destroy();
        }
    }

    override fun dismiss() {
        // CookieManager is shared by the app's WebViews, so this clears all of their cookies.
        CookieManager.getInstance().removeAllCookies(null)
        super.dismiss()
    }
}
