package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pch.apps.libraries.slotcommons.component.DoubleScoreBoxView;
import pch.apps.libraries.slotcommons.component.token_earner.TokenEarnerLayout;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;

/**
 * Holds the tournament totals panel of the home left menu: the double score box, the token earner
 * layout, and the value and label texts.
 */
public final class HomeLeftMenuTournamentTotalsBinding implements ViewBinding {

    @NonNull
    public final AnimatedButton actionButton;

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
     * valueText and labelText are adjacent TextView arguments. Passing them reversed compiles, and
     * each string then shows in the other's place.
     */
    public HomeLeftMenuTournamentTotalsBinding(@NonNull View rootView, @NonNull DoubleScoreBoxView doubleScoreBox, @NonNull AnimatedButton actionButton, @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TokenEarnerLayout tokenEarnerLayout) {
        this.rootView = rootView;
        this.doubleScoreBox = doubleScoreBox;
        this.actionButton = actionButton;
        this.valueText = valueText;
        this.labelText = labelText;
        this.tokenEarnerLayout = tokenEarnerLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
