/*
 * Shows a header bar with three alternative link sections: a sweeps row, a sweeps-wall row and a
 * tournament row. The constructor inflates the header layout, checks that every required child
 * view exists, stores them in a HeaderBinding and attaches to each of the eleven links a
 * HeaderViewClickListener carrying this header and a distinct action number. Callers then pick a
 * section with setSweeps, setSweepsWall or setTournament; each hides every section, keeps the
 * given listener, clears the other two listener fields and shows only its own row.
 */
package pch.apps.pchslots.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import toolbar.HeaderViewClickListener;
import pch.apps.pchslots.R;
import pch.apps.pchslots.databinding.HeaderBinding;

public class HeaderView extends FrameLayout {
    /**
     * Non-null once construction returns, since the constructor throws unless every view was
     * found.
     */
    public final HeaderBinding binding;
    /**
     * Starts true and is changed through setLinksEnabled.
     */
    public boolean linksEnabled = true;
    /**
     * At most one of these three listener fields is non-null right after any of the set methods
     * below; all start null.
     */
    public SweepsListener sweepsListener;
    public SweepsWallListener sweepsWallListener;
    public TournamentListener tournamentListener;

    public HeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // A zero defStyleAttr means no default style attribute is taken from the theme.
        super(context, attrs, 0);
        // Inflated with attachToRoot false and then added by hand, so inflate returns the header's
        // own root rather than this FrameLayout; the lookups and the RelativeLayout cast below
        // rely on that.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.header, this, false);
        addView(view);

        // id of the first required child view that could not be found
        int missingId = 2131362171;
        // Each lookup sets missingId first, so a null result exits the nested ifs and reaches the
        // throw naming that view.
        LinearLayout baseLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362171);
        if (baseLayout != null) {
            missingId = 2131363174;
            LinearLayout sweepsLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363174);
            if (sweepsLayout != null) {
                missingId = 2131363175;
                TextView sweepsFirstLink = (TextView) ViewBindings.findChildViewById(view, 2131363175);
                if (sweepsFirstLink != null) {
                    missingId = 2131363176;
                    TextView sweepsSecondLink = (TextView) ViewBindings.findChildViewById(view, 2131363176);
                    if (sweepsSecondLink != null) {
                        missingId = 2131363177;
                        TextView sweepsThirdLink = (TextView) ViewBindings.findChildViewById(view, 2131363177);
                        if (sweepsThirdLink != null) {
                            missingId = 2131363178;
                            LinearLayout sweepsWallLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363178);
                            if (sweepsWallLayout != null) {
                                missingId = 2131363179;
                                // This child and the one at the same depth in the tournament
                                // branch must exist, but neither is kept in the binding.
                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363179) != null) {
                                    missingId = 2131363180;
                                    TextView sweepsWallFirstLink = (TextView) ViewBindings.findChildViewById(view, 2131363180);
                                    if (sweepsWallFirstLink != null) {
                                        missingId = 2131363181;
                                        TextView sweepsWallSecondLink = (TextView) ViewBindings.findChildViewById(view, 2131363181);
                                        if (sweepsWallSecondLink != null) {
                                            missingId = 2131363182;
                                            TextView sweepsWallThirdLink = (TextView) ViewBindings.findChildViewById(view, 2131363182);
                                            if (sweepsWallThirdLink != null) {
                                                missingId = 2131363183;
                                                TextView sweepsWallFourthLink = (TextView) ViewBindings.findChildViewById(view, 2131363183);
                                                if (sweepsWallFourthLink != null) {
                                                    missingId = 2131363275;
                                                    LinearLayout tournamentLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363275);
                                                    if (tournamentLayout != null) {
                                                        missingId = 2131363276;
                                                        TextView tournamentFirstLink = (TextView) ViewBindings.findChildViewById(view, 2131363276);
                                                        if (tournamentFirstLink != null) {
                                                            missingId = 2131363277;
                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363277) != null) {
                                                                missingId = 2131363282;
                                                                TextView tournamentSecondLink = (TextView) ViewBindings.findChildViewById(view, 2131363282);
                                                                if (tournamentSecondLink != null) {
                                                                    missingId = 2131363284;
                                                                    TextView tournamentThirdLink = (TextView) ViewBindings.findChildViewById(view, 2131363284);
                                                                    if (tournamentThirdLink != null) {
                                                                        missingId = 2131363285;
                                                                        TextView tournamentFourthLink = (TextView) ViewBindings.findChildViewById(view, 2131363285);
                                                                        if (tournamentFourthLink != null) {
                                                                            // Reached only when every lookup succeeded, making
                                                                            // this the single assignment of the final binding
                                                                            // field; the root is cast to RelativeLayout.
                                                                            this.binding = new HeaderBinding((RelativeLayout) view, baseLayout, sweepsLayout,
                                                                                    sweepsFirstLink, sweepsSecondLink, sweepsThirdLink, sweepsWallLayout,
                                                                                    sweepsWallFirstLink, sweepsWallSecondLink, sweepsWallThirdLink,
                                                                                    sweepsWallFourthLink, tournamentLayout, tournamentFirstLink,
                                                                                    tournamentSecondLink, tournamentThirdLink, tournamentFourthLink);

                                                                            // the number picks the action the listener runs on click
                                                                            sweepsSecondLink.setOnClickListener(new HeaderViewClickListener(this, 0));
                                                                            // The numbers 0 to 10 are each given to exactly one
                                                                            // link, so a listener's number alone identifies
                                                                            // which link was clicked.
                                                                            sweepsThirdLink.setOnClickListener(new HeaderViewClickListener(this, 2));
                                                                            sweepsFirstLink.setOnClickListener(new HeaderViewClickListener(this, 3));
                                                                            sweepsWallThirdLink.setOnClickListener(new HeaderViewClickListener(this, 4));
                                                                            sweepsWallFourthLink.setOnClickListener(new HeaderViewClickListener(this, 5));
                                                                            sweepsWallSecondLink.setOnClickListener(new HeaderViewClickListener(this, 6));
                                                                            sweepsWallFirstLink.setOnClickListener(new HeaderViewClickListener(this, 7));
                                                                            tournamentFourthLink.setOnClickListener(new HeaderViewClickListener(this, 8));
                                                                            tournamentThirdLink.setOnClickListener(new HeaderViewClickListener(this, 9));
                                                                            tournamentSecondLink.setOnClickListener(new HeaderViewClickListener(this, 10));
                                                                            tournamentFirstLink.setOnClickListener(new HeaderViewClickListener(this, 1));
                                                                            // Returning here skips the throw that follows the
                                                                            // nested checks.
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the id of the first view not found to its resource name; construction then
        // fails with NullPointerException.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the base layout as well as all three sections; none of the set methods makes
     * baseLayout visible again, so after any of them it stays gone.
     */
    public final void hideAll() {
        binding.baseLayout.setVisibility(GONE);
        binding.sweepsLayout.setVisibility(GONE);
        binding.sweepsWallLayout.setVisibility(GONE);
        binding.tournamentLayout.setVisibility(GONE);
    }

    /**
     * Only stores the flag; the visibility and click listeners of the links are left as they are.
     */
    public void setLinksEnabled(boolean value) {
        this.linksEnabled = value;
    }

    public void setSweeps(SweepsListener listener) {
        // Hiding everything first ensures only the sweeps row is visible when this returns.
        hideAll();
        // Clearing the other two fields stops a previous section's listener from being held after
        // the switch.
        this.tournamentListener = null;
        this.sweepsWallListener = null;
        this.sweepsListener = listener;
        binding.sweepsLayout.setVisibility(VISIBLE);
    }

    public void setSweepsWall(SweepsWallListener listener) {
        // A SweepsWallListener is also a SweepsListener, but it is stored only in
        // sweepsWallListener and sweepsListener is set to null.
        hideAll();
        this.sweepsListener = null;
        this.tournamentListener = null;
        this.sweepsWallListener = listener;
        binding.sweepsWallLayout.setVisibility(VISIBLE);
    }

    public void setTournament(TournamentListener listener) {
        // Same pattern as setSweeps: hide all, keep only the tournament listener, show the
        // tournament row.
        hideAll();
        this.sweepsListener = null;
        this.sweepsWallListener = null;
        this.tournamentListener = listener;
        binding.tournamentLayout.setVisibility(VISIBLE);
    }

    /**
     * Callbacks for the three sweeps links; implementations are stored by setSweeps.
     */
    public interface SweepsListener {
        void onSweepsFirstAction();
        void onSweepsSecondAction();
        void onSweepsThirdAction();
    }

    /**
     * Adds one callback to the sweeps set for the sweeps-wall row, which has four links and is
     * shown by setSweepsWall.
     */
    public interface SweepsWallListener extends SweepsListener {
        void onSweepsWallAction();
    }

    /**
     * One callback per tournament link, stored by setTournament.
     */
    public interface TournamentListener {
        void onTournamentFirstAction();
        void onTournamentSecondAction();
        void onTournamentThirdAction();
        void onTournamentFourthAction();
    }
}
