package pch.apps.pchslots.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import pch.apps.pchslots.databinding.ActivitySimpleWebViewBinding
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.OpenUrlController

/**
 * The page of a "WebController-Internal" action, opened by OpenUrlController for request 805. The
 * page ends itself with a "uniwebview://close" link, or with back once it has no history left; a
 * store link opens the store. The result carries the action's id and, after a store link, the
 * content path the action names for it.
 */
class SimpleWebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySimpleWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimpleWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                return when (uri.scheme) {
                    "uniwebview" -> {
                        finishWithResult(null)
                        true
                    }
                    "market" -> {
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                        finishWithResult(intent.getStringExtra(OpenUrlController.BundleExtras.STORE_REDIRECT_CP))
                        true
                    }
                    else -> false
                }
            }
        }
        intent.getStringExtra(OpenUrlController.BundleExtras.URL)?.let { binding.webView.loadUrl(it) }
    }

    private fun finishWithResult(storeRedirectContentPath: String?) {
        val result = Intent()
        result.putExtra(OpenUrlController.BundleExtras.ID, intent.getStringExtra(OpenUrlController.BundleExtras.ID))
        result.putExtra(OpenUrlController.BundleExtras.STORE_REDIRECT_CP, storeRedirectContentPath)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finishWithResult(null)
        }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
