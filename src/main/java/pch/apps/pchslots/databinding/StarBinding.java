package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose only named child is STAR. getRoot returns the view passed in as
 * rootView.
 */
public final class StarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView STAR;

    public StarBinding(@NonNull View rootView, @NonNull ImageView STAR) {
        this.rootView = rootView;
        this.STAR = STAR;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
