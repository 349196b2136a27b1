/*
 * FrameLayout that inflates a layout with a list score box and a score box, adds its root as the
 * only child, finds both boxes under that root and stores them in binding. If either box is
 * missing it throws, naming the first one. ViewPagerAdapter shows it as its fourth page.
 */
package pch.apps.pchslots.ui.common.left_slider.tournament_end;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.slotcommons.component.ListScoreBoxView;
import pch.apps.libraries.slotcommons.component.ScoreBoxView;
import pch.apps.pchslots.databinding.SlotMachineTournamentEndAlltimeTotalsBinding;

public class AllTimeTotalsView extends FrameLayout {

    public final SlotMachineTournamentEndAlltimeTotalsBinding binding;

    public AllTimeTotalsView(@NonNull Context context) {
        super(context, null, 0);
        // attachToRoot is false so the root takes layout parameters from this view but is added
        // explicitly on the next line.
        final View root = LayoutInflater.from(this.getContext()).inflate(2131558748, this, false);
        this.addView(root);
        int missingId = 2131363270;
        ListScoreBoxView listScoreBox = ViewBindings.findChildViewById(root, 2131363270);
        if (listScoreBox != null) {
            missingId = 2131363404;
            ScoreBoxView scoreBox = ViewBindings.findChildViewById(root, 2131363404);
            if (scoreBox != null) {
                // The cast needs the layout's root to be a LinearLayout; binding is only set once
                // both boxes exist.
                this.binding = new SlotMachineTournamentEndAlltimeTotalsBinding((LinearLayout) root, listScoreBox, scoreBox);
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
