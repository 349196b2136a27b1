/*
 * Forwards a view click to one of three static handlers on the stored header fragment, chosen by
 * kind, and passes each the fragment and the clicked view.
 */
package header;

import android.view.View;

import com.draratix.android.sdk.header.WebTrafficHeaderFragment;

public final class WebTrafficClickListener implements View.OnClickListener {
    // Selects which header handler the click is forwarded to.
    public final int kind;
    public final WebTrafficHeaderFragment fragment;

    public WebTrafficClickListener(WebTrafficHeaderFragment webTrafficHeaderFragment, int i) {
        this.kind = i;
        this.fragment = webTrafficHeaderFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 reaches u and kind 1 reaches m; any other value, such as 2 or -1, reaches H.
        switch (this.kind) {
            case 0:
                WebTrafficHeaderFragment.u(this.fragment, view);
                return;
            case 1:
                WebTrafficHeaderFragment.m(this.fragment, view);
                return;
            default:
                WebTrafficHeaderFragment.H(this.fragment, view);
                return;
        }
    }
}
