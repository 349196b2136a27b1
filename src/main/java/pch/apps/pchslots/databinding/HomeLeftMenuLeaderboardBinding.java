/*
 * Binds the leaderboard panel of the home left menu, exposing a high-score text, a RecyclerView of
 * scores and an animated play button. bind accepts any View as the root and resolves the three
 * children by ID in turn. It returns the binding, or throws a NullPointerException whose message
 * names the first child not found.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;

public final class HomeLeftMenuLeaderboardBinding implements ViewBinding {

    @NonNull
    public final AnimatedButton btnPlay;

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView highScoreText;

    @NonNull
    public final RecyclerView rvScores;

    public HomeLeftMenuLeaderboardBinding(@NonNull View rootView, @NonNull TextView highScoreText, @NonNull RecyclerView rvScores, @NonNull AnimatedButton btnPlay) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.highScoreText = highScoreText;
        this.rvScores = rvScores;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeLeftMenuLeaderboardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.highScoreText;
            TextView highScoreText = ViewBindings.findChildViewById(rootView, id);
            if (highScoreText == null) {
                break missingId;
            }

            // Reached only when highScoreText was found, so a failure here reports rvScores even
            // if btnPlay is also absent.
            id = R.id.rvScores;
            RecyclerView rvScores = ViewBindings.findChildViewById(rootView, id);
            if (rvScores == null) {
                break missingId;
            }

            id = R.id.btnPlay;
            AnimatedButton btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            // The root is stored as given with no cast, and the children are passed in the same
            // order they were found.
            return new HomeLeftMenuLeaderboardBinding(rootView, highScoreText, rvScores, btnPlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
