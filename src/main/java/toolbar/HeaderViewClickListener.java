/*
 * Turns a click on a header view into one listener callback chosen by kind. Each branch reads one
 * of the view's listener fields and calls a method on it only when that field is set and the
 * view's linksEnabled flag is true, so the click is dropped silently otherwise. Kinds 0, 2 and 3
 * use the sweeps listener, kinds 4 through 7 the sweeps wall listener, and the rest the tournament
 * listener. Both the field and the flag are read at click time, so changes made after construction
 * take effect on the next click.
 */
package toolbar;

import android.view.View;

import pch.apps.pchslots.ui.toolbar.HeaderView;

public final class HeaderViewClickListener implements View.OnClickListener {
    // Selects which listener action the click triggers.
    public final int kind;
    public final HeaderView headerView;

    public HeaderViewClickListener(HeaderView headerView, int i) {
        this.kind = i;
        this.headerView = headerView;
    }

    @Override
    public final void onClick(View view) {
        HeaderView headerView = this.headerView;
        switch (this.kind) {
            case 0: {
                // Each branch copies the field into a local before testing it, so the call uses
                // the same reference that passed the null check.
                HeaderView.SweepsListener sweepsListener = headerView.sweepsListener;
                // Example: with a sweeps listener set but linksEnabled false, kind 0 returns
                // without calling anything.
                if (sweepsListener != null && headerView.linksEnabled) {
                    sweepsListener.onSweepsThirdAction();
                }
                return;
            }
            case 1: {
                HeaderView.TournamentListener tournamentListener = headerView.tournamentListener;
                if (tournamentListener != null && headerView.linksEnabled) {
                    tournamentListener.onTournamentFirstAction();
                }
                return;
            }
            case 2: {
                HeaderView.SweepsListener sweepsListener = headerView.sweepsListener;
                if (sweepsListener != null && headerView.linksEnabled) {
                    sweepsListener.onSweepsFirstAction();
                }
                return;
            }
            case 3: {
                HeaderView.SweepsListener sweepsListener = headerView.sweepsListener;
                if (sweepsListener != null && headerView.linksEnabled) {
                    sweepsListener.onSweepsSecondAction();
                }
                return;
            }
            case 4: {
                // Kinds 4 to 6 call the same three sweeps actions as kinds 2, 3 and 0, but on the
                // sweepsWallListener field.
                HeaderView.SweepsListener sweepsListener = headerView.sweepsWallListener;
                if (sweepsListener != null && headerView.linksEnabled) {
                    sweepsListener.onSweepsThirdAction();
                }
                return;
            }
            case 5: {
                HeaderView.SweepsListener sweepsListener = headerView.sweepsWallListener;
                if (sweepsListener != null && headerView.linksEnabled) {
                    sweepsListener.onSweepsFirstAction();
                }
                return;
            }
            case 6: {
                HeaderView.SweepsListener sweepsListener = headerView.sweepsWallListener;
                if (sweepsListener != null && headerView.linksEnabled) {
                    sweepsListener.onSweepsSecondAction();
                }
                return;
            }
            case 7: {
                // Kind 7 is the only branch that calls the wall action.
                HeaderView.SweepsWallListener sweepsWallListener = headerView.sweepsWallListener;
                if (sweepsWallListener != null && headerView.linksEnabled) {
                    sweepsWallListener.onSweepsWallAction();
                }
                return;
            }
            case 8: {
                // Tournament actions map kind 1 to the first, 9 to the second, any unlisted value
                // to the third, and 8 to the fourth.
                HeaderView.TournamentListener tournamentListener = headerView.tournamentListener;
                if (tournamentListener != null && headerView.linksEnabled) {
                    tournamentListener.onTournamentFourthAction();
                }
                return;
            }
            case 9: {
                HeaderView.TournamentListener tournamentListener = headerView.tournamentListener;
                if (tournamentListener != null && headerView.linksEnabled) {
                    tournamentListener.onTournamentSecondAction();
                }
                return;
            }
            default: {
                HeaderView.TournamentListener tournamentListener = headerView.tournamentListener;
                if (tournamentListener != null && headerView.linksEnabled) {
                    tournamentListener.onTournamentThirdAction();
                }
                return;
            }
        }
    }
}
