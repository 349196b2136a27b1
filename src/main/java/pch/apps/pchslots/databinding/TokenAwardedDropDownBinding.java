/*
 * Gives typed access to the token_awarded_drop_down layout, whose root is a RelativeLayout holding
 * a TOP RelativeLayout and an animation view. inflate creates the layout and hands the new root to
 * bind. bind looks up both children and casts the root, so it can build the binding only from a
 * root of that layout type.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.MyLottieAnimationView;

public final class TokenAwardedDropDownBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * TOP is found among the root's descendants, so it is a child layout and never the root
     * itself.
     */
    @NonNull
    public final RelativeLayout TOP;

    @NonNull
    public final MyLottieAnimationView animation;

    public TokenAwardedDropDownBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout TOP, @NonNull MyLottieAnimationView animation) {
        this.rootView = rootView;
        this.TOP = TOP;
        this.animation = animation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TokenAwardedDropDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // parent; passing parent still lets the root take layout params from it. Attaching is then
        // done by hand below.
        View root = inflater.inflate(R.layout.token_awarded_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TokenAwardedDropDownBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.TOP;
            RelativeLayout TOP = ViewBindings.findChildViewById(rootView, id);
            if (TOP == null) {
                break missingId;
            }

            id = R.id.animation;
            MyLottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so binding any other root type throws
            // ClassCastException once both children are found.
            return new TokenAwardedDropDownBinding((RelativeLayout) rootView, TOP, animation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
