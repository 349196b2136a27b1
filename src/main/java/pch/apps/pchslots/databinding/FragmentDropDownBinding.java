package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;

/**
 * Holds the views of the drop-down fragment. Every field is final and set once by the constructor,
 * so the binding reflects the view tree as it was then.
 */
public final class FragmentDropDownBinding implements ViewBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout dropDownContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final ObservableScrollView scrollView;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout topFrame;

    /**
     * Arguments are matched by position, and topFrame and bottomFrame are both FrameLayouts, so
     * passing them swapped still compiles.
     */
    public FragmentDropDownBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout dropDownContainer, @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame, @NonNull View divider, @NonNull ObservableScrollView scrollView, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.dropDownContainer = dropDownContainer;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.divider = divider;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
