/*
 * FrameLayout holding a single sealed score box. It inflates and adds the layout, binds the box,
 * hides the box's factor and turns off child clipping. ViewPagerAdapter shows it as its first
 * page, and getScoreBox hands the box to callers.
 */
package pch.apps.pchslots.ui.common.left_slider.tournament_end;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.slotcommons.component.SealedScoreBoxView;
import pch.apps.pchslots.databinding.SlotMachineTournamentEndTokensRewardBinding;

public class TokensRewardView extends FrameLayout {

    public final SlotMachineTournamentEndTokensRewardBinding binding;

    public TokensRewardView(@NonNull Context context) {
        super(context, null, 0);
        final View root = LayoutInflater.from(this.getContext()).inflate(2131558752, this, false);
        this.addView(root);
        // Only one child is required, so a single null check decides between building the binding
        // and throwing with that ID's name.
        SealedScoreBoxView scoreBox = ViewBindings.findChildViewById(root, 2131363036);
        if (scoreBox == null) {
            String resourceName = root.getResources().getResourceName(2131363036);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new SlotMachineTournamentEndTokensRewardBinding((RelativeLayout) root, scoreBox);
        // The factor is hidden and clipping is off only after the binding exists, so these steps
        // never run on a failed lookup.
        scoreBox.setFactorVisible(false);
        this.setClipChildren(false);
    }

    /**
     * Returns the box held in binding, the same one configured in the constructor.
     */
    public SealedScoreBoxView getScoreBox() {
        return binding.scoreBox;
    }
}
