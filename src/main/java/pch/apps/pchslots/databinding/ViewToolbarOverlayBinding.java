/*
 * Binds a toolbar overlay layout with seven required children: a RelativeLayout container, two
 * plain Views, two Spaces, a TokenIcon and a CounterText. bind looks them up in a fixed order and
 * stops at the first miss, throwing with that id's name. When all are found it passes them to the
 * constructor in the constructor's own argument order. The root is kept as a plain View with no
 * cast, so any root type is accepted.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.toolbar.CounterText;
import pch.apps.pchslots.ui.toolbar.token.TokenIcon;

public final class ViewToolbarOverlayBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Space bottomSpacer;

    @NonNull
    public final CounterText counter;

    @NonNull
    public final View backdrop;

    @NonNull
    public final View shade;

    /**
     * Found under the layout id overlayContainer, not an id named container.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TokenIcon tokenIcon;

    /**
     * Parameter order differs from field order: container comes second here. Three plain Views
     * and two Spaces sit side by side, so swapping arguments of the same type compiles without
     * error.
     */
    public ViewToolbarOverlayBinding(@NonNull View rootView, @NonNull RelativeLayout container,
                                     @NonNull Space bottomSpacer, @NonNull View backdrop,
                                     @NonNull View shade, @NonNull CounterText counter,
                                     @NonNull TokenIcon tokenIcon, @NonNull Space spacer) {
        this.rootView = rootView;
        this.bottomSpacer = bottomSpacer;
        this.counter = counter;
        this.backdrop = backdrop;
        this.shade = shade;
        this.container = container;
        this.spacer = spacer;
        this.tokenIcon = tokenIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolbarOverlayBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the exception below names the first missing
        // view in lookup order.
        int id;
        missingId: {
            id = R.id.overlayContainer;
            // A view with this id that is not a RelativeLayout fails at this typed assignment with
            // ClassCastException.
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.backdrop;
            View backdrop = ViewBindings.findChildViewById(rootView, id);
            if (backdrop == null) {
                break missingId;
            }

            id = R.id.shade;
            View shade = ViewBindings.findChildViewById(rootView, id);
            if (shade == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.bottomSpacer;
            Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpacer == null) {
                break missingId;
            }

            id = R.id.tokenIcon;
            TokenIcon tokenIcon = ViewBindings.findChildViewById(rootView, id);
            if (tokenIcon == null) {
                break missingId;
            }

            id = R.id.counter;
            CounterText counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }

            // This call follows the constructor's parameter order rather than the lookup order;
            // spacer is last, and bottomSpacer comes third.
            return new ViewToolbarOverlayBinding(rootView, container, bottomSpacer, backdrop, shade,
                    counter, tokenIcon, spacer);
        }
        // For example, if every view up to tokenIcon exists but counter does not, id is
        // R.id.counter here and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
