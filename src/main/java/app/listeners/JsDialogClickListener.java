/*
 * Turns a dialog button click into a call on one of five static handlers, each given the stored
 * JavaScript result plus the dialog and button index from the click.
 */
package app.listeners;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.draratix.android.sdk.webview.d_2;
import com.inmobi.media.gb$h;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog handler receives the result.
    public final int kind;
    public final JsResult result;

    public JsDialogClickListener(JsResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kinds 0 and 1 use one handler class and 2 and 3 another; any other kind, such as 4 or
        // -1, takes the default branch.
        switch (kind) {
            case 0:
                d_2.a(result, dialog, which);
                return;
            case 1:
                d_2.b(result, dialog, which);
                return;
            case 2:
                gb$h.b(result, dialog, which);
                return;
            case 3:
                gb$h.c(result, dialog, which);
                return;
            default:
                gb$h.a(result, dialog, which);
                return;
        }
    }
}
