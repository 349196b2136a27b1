/*
 * Forwards a view click to one of two static handlers on the stored footer fragment, chosen by
 * kind.
 */
package footer;

import android.view.View;

import com.draratix.android.sdk.footer.FooterFragment;

public final class FooterClickListener implements View.OnClickListener {
    // Selects which footer handler the click is forwarded to.
    public final int kind;
    public final FooterFragment fragment;

    public FooterClickListener(FooterFragment footerFragment, int i) {
        this.kind = i;
        this.fragment = footerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only kind 0 reaches u; every other value, such as 1 or -3, reaches H, which gets the
        // fragment and the clicked view.
        switch (this.kind) {
            case 0:
                FooterFragment.u(this.fragment, view);
                return;
            default:
                FooterFragment.H(this.fragment, view);
                return;
        }
    }
}
