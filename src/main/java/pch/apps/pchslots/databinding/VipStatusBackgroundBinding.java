package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VipStatusBackgroundBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final View statusBarBg;

    /**
     * rootView is typed as a plain View, so getRoot offers no layout-specific methods. imageView2
     * and statusBarBg are stored as passed.
     */
    public VipStatusBackgroundBinding(@NonNull View rootView, @NonNull ImageView imageView2,
                                      @NonNull View statusBarBg) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.statusBarBg = statusBarBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
