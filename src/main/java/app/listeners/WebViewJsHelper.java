/*
 * Passes a script string to the web view's b method with null as its second argument, after
 * casting the view to d_2.
 */
package app.listeners;

import com.draratix.android.sdk.webview.d_2;
import com.draratix.android.sdk.webview.i;

public final class WebViewJsHelper {
    public static void evaluate(i webView, String script) {
        ((d_2) webView).b(script, null);
    }
}
