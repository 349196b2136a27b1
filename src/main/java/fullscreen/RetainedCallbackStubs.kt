/*
 * Declares static callbacks for URL loading, progress, visibility and ad events, each taking an l0
 * target plus event details such as a URL, error code, progress value or visibility flag. Every
 * body is empty, so calls have no effect. JvmStatic lets Java code call them as plain static
 * methods.
 */
package fullscreen

import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.fullscreen.l0

object RetainedCallbackStubs {
    @JvmStatic
    @RetainMethodSignature
    fun onLoadUrl(target: l0?, url: String) {}
    @JvmStatic
    @RetainMethodSignature
    fun onLoadUrlError(
        target: l0?,
        url: String,
        errorCode: Int,
        description: String?
    ) {
    }

    @JvmStatic
    @RetainMethodSignature
    fun onAdClosed(target: l0?) {
    }

    @JvmStatic
    @RetainMethodSignature
    fun onAdStarted(target: l0?) {
    }

    @JvmStatic
    @RetainMethodSignature
    fun onAdReady(target: l0?) {
    }

    @JvmStatic
    @RetainMethodSignature
    fun onAdShown(target: l0?) {
    }

    @JvmStatic
    @RetainMethodSignature
    fun onProgress(target: l0?, progress: Int) {
    }

    @JvmStatic
    @RetainMethodSignature
    fun onVisibilityChanged(target: l0?, visible: Boolean) {
    }

    @JvmStatic
    @RetainMethodSignature
    fun onAdError(target: l0?, code: Int) {
    }
}
