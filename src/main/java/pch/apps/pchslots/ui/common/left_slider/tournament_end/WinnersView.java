/*
 * FrameLayout that inflates a layout with two flip score boxes, adds its root as the only child,
 * finds both boxes under that root and stores them in binding. If either is missing it throws,
 * naming the first one. ViewPagerAdapter shows it as its third page.
 */
package pch.apps.pchslots.ui.common.left_slider.tournament_end;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.slotcommons.component.FlipViewScoreBoxView;
import pch.apps.pchslots.databinding.SlotMachineTournamentEndWinnersBinding;

public class WinnersView extends FrameLayout {

    public final SlotMachineTournamentEndWinnersBinding binding;

    public WinnersView(@NonNull Context context) {
        super(context, null, 0);
        // attachToRoot is false so the root takes layout parameters from this view and is attached
        // by the addView call that follows.
        final View root = LayoutInflater.from(this.getContext()).inflate(2131558754, this, false);
        this.addView(root);
        int missingId = 2131363399;
        FlipViewScoreBoxView firstScoreBox = ViewBindings.findChildViewById(root, 2131363399);
        if (firstScoreBox != null) {
            missingId = 2131363401;
            FlipViewScoreBoxView secondScoreBox = ViewBindings.findChildViewById(root, 2131363401);
            if (secondScoreBox != null) {
                // The cast needs the layout's root to be a LinearLayout; the binding is only built
                // once both boxes were found.
                this.binding = new SlotMachineTournamentEndWinnersBinding((LinearLayout) root, firstScoreBox, secondScoreBox);
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
