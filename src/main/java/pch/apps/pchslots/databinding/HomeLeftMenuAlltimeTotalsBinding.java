/*
 * Binds the all-time totals panel of the home left menu: a high-score text, a RecyclerView of
 * totals and an animated play button. Only bind is offered, and it takes any View as the root
 * without a cast. It finds the three children in order and throws a NullPointerException naming
 * the first missing one.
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

public final class HomeLeftMenuAlltimeTotalsBinding implements ViewBinding {

    @NonNull
    public final AnimatedButton btnPlay;

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView highScoreText;

    @NonNull
    public final RecyclerView alltimeTotalsRv;

    public HomeLeftMenuAlltimeTotalsBinding(@NonNull View rootView, @NonNull TextView highScoreText, @NonNull RecyclerView alltimeTotalsRv, @NonNull AnimatedButton btnPlay) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.highScoreText = highScoreText;
        this.alltimeTotalsRv = alltimeTotalsRv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeLeftMenuAlltimeTotalsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is highScoreText, alltimeTotalsRv, btnPlay.
            id = R.id.highScoreText;
            TextView highScoreText = ViewBindings.findChildViewById(rootView, id);
            if (highScoreText == null) {
                break missingId;
            }

            id = R.id.alltimeTotalsRv;
            RecyclerView alltimeTotalsRv = ViewBindings.findChildViewById(rootView, id);
            if (alltimeTotalsRv == null) {
                break missingId;
            }

            id = R.id.btnPlay;
            AnimatedButton btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            // No cast is applied, so the root may be any view type; getRoot returns exactly the
            // view passed to bind.
            return new HomeLeftMenuAlltimeTotalsBinding(rootView, highScoreText, alltimeTotalsRv,
                    btnPlay);
        }
        // Reached only after a break; getResourceName converts the failing ID to its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
