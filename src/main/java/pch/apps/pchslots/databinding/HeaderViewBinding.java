/*
 * Binds a header layout with a title, terms and privacy-policy links, and a do-not-sell label
 * container and button. inflate adds the layout into a required parent and binds against that
 * parent. bind can also be called on any view that already contains these five children. It checks
 * them in a fixed order and throws a NullPointerException naming the first ID it cannot find.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

/**
 * Holds the header's links, container and title. textTerms is typed as a TextView rather than a
 * Button, so click handling is attached to it as a plain view.
 */
public final class HeaderViewBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView textTerms;

    @NonNull
    public final LinearLayout lblDoNotSellContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView textPrivacyPolicy;

    @NonNull
    public final TextView doNotSellButton;

    public HeaderViewBinding(@NonNull View rootView, @NonNull TextView textTerms, @NonNull TextView textPrivacyPolicy, @NonNull LinearLayout lblDoNotSellContainer, @NonNull TextView titleText, @NonNull TextView doNotSellButton) {
        this.rootView = rootView;
        this.textTerms = textTerms;
        this.lblDoNotSellContainer = lblDoNotSellContainer;
        this.titleText = titleText;
        this.textPrivacyPolicy = textPrivacyPolicy;
        this.doNotSellButton = doNotSellButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is checked explicitly, and a NullPointerException with the message "parent"
        // is thrown before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so no separate addView
        // is needed.
        inflater.inflate(R.layout.header_view, parent);
        // Binding uses parent as the root, so getRoot returns the container the caller passed in.
        return bind(parent);
    }

    @NonNull
    public static HeaderViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order of checks is titleText, textTerms, textPrivacyPolicy, doNotSellButton,
            // lblDoNotSellContainer; if only the container is missing, four lookups succeed before
            // the throw.
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.textTerms;
            TextView textTerms = ViewBindings.findChildViewById(rootView, id);
            if (textTerms == null) {
                break missingId;
            }

            id = R.id.textPrivacyPolicy;
            TextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (textPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.doNotSellButton;
            TextView doNotSellButton = ViewBindings.findChildViewById(rootView, id);
            if (doNotSellButton == null) {
                break missingId;
            }

            id = R.id.lblDoNotSellContainer;
            LinearLayout lblDoNotSellContainer = ViewBindings.findChildViewById(rootView, id);
            if (lblDoNotSellContainer == null) {
                break missingId;
            }

            // rootView is kept as a plain View with no cast, so any view type can serve as the
            // root.
            return new HeaderViewBinding(rootView, textTerms, textPrivacyPolicy,
                    lblDoNotSellContainer, titleText, doNotSellButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
