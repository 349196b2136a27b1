package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the header's back button, container and title. backBtn is typed as a TextView rather than
 * a Button, so click handling is attached to it as a plain view.
 */
public final class HeaderViewBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView backBtn;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final TextView titleText;

    public HeaderViewBinding(@NonNull View rootView, @NonNull TextView backBtn, @NonNull TextView tokenNumber, @NonNull LinearLayout headerContainer, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.headerContainer = headerContainer;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
