/*
 * Holds typed references to the drop-down fragment layout: a root FrameLayout, the drop-down
 * container, an observable scroll view with its content layout, a main container, a divider and a
 * bottom frame. Only bind is offered, so the caller inflates the layout and passes its root view
 * in. bind finds six children by ID in a fixed order and either builds the binding from them or
 * throws a NullPointerException naming the first ID it could not find.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.drop_down.ObservableScrollView;
import pch.apps.pchslots.R;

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
    public final FrameLayout mainContainer;

    /**
     * Arguments are matched by position, and mainContainer and bottomFrame are both FrameLayouts, so
     * passing them swapped still compiles.
     */
    public FragmentDropDownBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout dropDownContainer, @NonNull FrameLayout mainContainer, @NonNull FrameLayout bottomFrame, @NonNull View divider, @NonNull ObservableScrollView scrollView, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.dropDownContainer = dropDownContainer;
        this.mainContainer = mainContainer;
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

    @NonNull
    public static FragmentDropDownBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is dropDownContainer, scrollView, contentLayout, mainContainer,
            // divider, bottomFrame; if both scrollView and divider are absent, the error names
            // scrollView because it is checked first.
            id = R.id.dropDownContainer;
            RelativeLayout dropDownContainer = ViewBindings.findChildViewById(rootView, id);
            if (dropDownContainer == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.mainContainer;
            FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.bottomFrame;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }

            // rootView must itself be a FrameLayout or this cast throws ClassCastException; the
            // arguments follow the constructor's order, not the lookup order.
            return new FragmentDropDownBinding((FrameLayout) rootView, dropDownContainer,
                    mainContainer, bottomFrame, divider, scrollView, contentLayout);
        }
        // Reached only through a break, with id holding the failed lookup; getResourceName turns
        // it into the resource's full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
