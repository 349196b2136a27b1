/*
 * An Animation subclass for an end layer. It inflates a layout holding balloons, title and
 * subtitle text, a trophy image, a radiation view and a star shower. It binds those six children
 * into endLayer and throws if any of them is missing. getSoundResourceIds lists three sound
 * resources. TournamentCompleteLayer$1 and TournamentCompleteLayer$2 read endLayer to reveal the
 * texts and the trophy and to play one of those sounds.
 */
package pch.apps.pchslots.ui.common.left_slider.round;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.databinding.SlotMachinePauseScreenTournamentEndLayerBinding;
import pch.apps.pchslots.ui.animation.Animation;
import pch.apps.pchslots.ui.animation.BalloonShowView;
import pch.apps.pchslots.ui.animation.StarShower;
import pch.apps.pchslots.ui.common.AnchoredRadiationView;

public class TournamentCompleteLayer extends Animation {

    /**
     * Built once in the constructor; the two listener classes reach into it directly to switch
     * child visibility.
     */
    public final SlotMachinePauseScreenTournamentEndLayerBinding endLayer;

    public TournamentCompleteLayer(Context context, AttributeSet attrs) {
        super(context, attrs, 0, null);
        // Inflating against this with attachToRoot false gives the root layout parameters from
        // this view without attaching it; addView attaches it next, and the lookups then search
        // from root.
        final View root = LayoutInflater.from(this.getContext()).inflate(2131558739, this, false);
        this.addView(root);

        // Bind the inflated children; the first one missing is reported below
        int missingId = 2131361996;
        BalloonShowView balloonsView = ViewBindings.findChildViewById(root, 2131361996);
        if (balloonsView != null) {
            missingId = 2131362523;
            TextView titleText = ViewBindings.findChildViewById(root, 2131362523);
            if (titleText != null) {
                missingId = 2131362524;
                TextView subtitleText = ViewBindings.findChildViewById(root, 2131362524);
                if (subtitleText != null) {
                    missingId = 2131362856;
                    ImageView trophyImage = ViewBindings.findChildViewById(root, 2131362856);
                    if (trophyImage != null) {
                        missingId = 2131362966;
                        AnchoredRadiationView radiationView = ViewBindings.findChildViewById(root, 2131362966);
                        if (radiationView != null) {
                            missingId = 2131363140;
                            StarShower starShower = ViewBindings.findChildViewById(root, 2131363140);
                            if (starShower != null) {
                                // The cast needs the layout's root to be a RelativeLayout,
                                // otherwise it throws ClassCastException.
                                this.endLayer = new SlotMachinePauseScreenTournamentEndLayerBinding((RelativeLayout) root,
                                        balloonsView, titleText, subtitleText, trophyImage, radiationView, starShower);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // missingId is updated just before each lookup, so when one returns null it names that
        // first absent child.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns a new array on each call; the third ID is the one TournamentCompleteLayer$2 plays as
     * the trophy appears.
     */
    @Override
    public int[] getSoundResourceIds() {
        return new int[] {2131820600, 2131820604, 2131820585};
    }

    @Override
    public final void play() {}
}
