/*
 * Binds the tournament totals panel of the home left menu: value and label texts, a double-score
 * box, a token-earner layout and an animated play button. inflate places the panel inside a
 * required parent and binds against that parent. bind resolves the five children one after
 * another. A missing child stops bind at once with a NullPointerException naming its resource.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.slotcommons.component.DoubleScoreBoxView;
import pch.apps.libraries.slotcommons.component.token_earner.TokenEarnerLayout;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

public final class HomeLeftMenuTournamentTotalsBinding implements ViewBinding {

    @NonNull
    public final AnimatedButton btnPlay;

    @NonNull
    public final DoubleScoreBoxView doubleScoreBox;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View rootView;

    @NonNull
    public final TokenEarnerLayout tokenEarnerLayout;

    @NonNull
    public final TextView valueText;

    /**
     * valueText and labelText are both TextViews and sit next to each other here, so passing them
     * swapped would compile and show the value in the label's place.
     */
    public HomeLeftMenuTournamentTotalsBinding(@NonNull View rootView, @NonNull DoubleScoreBoxView doubleScoreBox, @NonNull AnimatedButton btnPlay, @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TokenEarnerLayout tokenEarnerLayout) {
        this.rootView = rootView;
        this.doubleScoreBox = doubleScoreBox;
        this.btnPlay = btnPlay;
        this.valueText = valueText;
        this.labelText = labelText;
        this.tokenEarnerLayout = tokenEarnerLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeLeftMenuTournamentTotalsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checking parent up front gives a NullPointerException with the message "parent" before
        // any inflation is attempted.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.home_left_menu_tournament_totals, parent);
        // The parent, not a new root, becomes the binding's root, so getRoot returns the container
        // supplied by the caller.
        return bind(parent);
    }

    @NonNull
    public static HomeLeftMenuTournamentTotalsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go valueText, labelText, doubleScoreBox, tokenEarnerLayout, btnPlay; for
            // example, with both labelText and btnPlay absent, the message names labelText.
            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.doubleScoreBox;
            DoubleScoreBoxView doubleScoreBox = ViewBindings.findChildViewById(rootView, id);
            if (doubleScoreBox == null) {
                break missingId;
            }

            id = R.id.tokenEarnerLayout;
            TokenEarnerLayout tokenEarnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (tokenEarnerLayout == null) {
                break missingId;
            }

            id = R.id.btnPlay;
            AnimatedButton btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            // Found views are reordered into the constructor's order, doubleScoreBox and btnPlay
            // first; the root is kept as a plain View.
            return new HomeLeftMenuTournamentTotalsBinding(rootView, doubleScoreBox, btnPlay,
                    valueText, labelText, tokenEarnerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
