/*
 * Binds a basic paytable row with an icon and title, subtitle and value texts, keeping the root as
 * a plain View. bind resolves the four children with nested null checks. The innermost branch
 * builds the binding, and each else branch records which ID failed before the shared exit throws a
 * NullPointerException naming it.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

public final class ItemSlotInfoPaytableBasicBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    public ItemSlotInfoPaytableBasicBinding(@NonNull View rootView, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @NonNull
    public static ItemSlotInfoPaytableBasicBinding bind(@NonNull View rootView) {
        int id;
        // Lookups nest in the order iconImage, titleText, subtitleText, valueText, so with
        // titleText and valueText both missing the error names titleText.
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImage);
        if (iconImage != null) {
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
            if (titleText != null) {
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitleText);
                if (subtitleText != null) {
                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, R.id.valueText);
                    if (valueText != null) {
                        // The root is passed as-is without a cast, so any view type can be bound.
                        return new ItemSlotInfoPaytableBasicBinding(rootView, iconImage, titleText, subtitleText, valueText);
                    }
                    id = R.id.valueText;
                } else {
                    id = R.id.subtitleText;
                }
            } else {
                id = R.id.titleText;
            }
        } else {
            id = R.id.iconImage;
        }
        // id is assigned on every failing path before this point, so it always holds a real view
        // ID when the name is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
