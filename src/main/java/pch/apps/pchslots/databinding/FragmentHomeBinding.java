/*
 * Gives the home fragment typed access to eleven views: a ConstraintLayout root, a scroll view, a
 * main layout, a hero view, tournament timer and progress views, an action button, a divider, a
 * life-feed layout with its feed view and a left-swipe view. inflate builds the tree from the
 * fragment_home layout, attaching it to parent only when asked. bind resolves ten children by ID
 * before constructing the binding. If any lookup returns null, bind stops and throws a
 * NullPointerException carrying that child's resource name.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.slotcommons.home.TournamentProgressView;
import pch.apps.libraries.slotcommons.home.TournamentTimerView;
import pch.apps.libraries.slotcommons.home.hero.HeroView;
import pch.apps.libraries.ui.widgets.animations.AnimatedButton;
import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.left_slider.LeftSwipeView;
import pch.apps.pchslots.ui.home.left_slider.HomeLifeFeedView;

public final class FragmentHomeBinding implements ViewBinding {

    @NonNull
    public final AnimatedButton actionButton;

    @NonNull
    public final View divider;

    @NonNull
    public final HeroView heroView;

    @NonNull
    public final ConstraintLayout lifeFeedLayout;

    @NonNull
    public final HomeLifeFeedView lifeFeedView;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LeftSwipeView leftSwipeView;

    @NonNull
    public final TournamentProgressView tournamentProgressView;

    @NonNull
    public final TournamentTimerView tournamentTimerView;

    /**
     * Eleven parameters, several sharing a type: mainLayout and lifeFeedLayout are both
     * ConstraintLayouts, so swapping them compiles but binds the wrong views.
     */
    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AnimatedButton actionButton, @NonNull ConstraintLayout mainLayout, @NonNull HeroView heroView, @NonNull ConstraintLayout lifeFeedLayout, @NonNull HomeLifeFeedView lifeFeedView, @NonNull LeftSwipeView leftSwipeView, @NonNull TournamentProgressView tournamentProgressView, @NonNull ScrollView scrollView, @NonNull TournamentTimerView tournamentTimerView, @NonNull View divider) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.mainLayout = mainLayout;
        this.heroView = heroView;
        this.lifeFeedLayout = lifeFeedLayout;
        this.lifeFeedView = lifeFeedView;
        this.leftSwipeView = leftSwipeView;
        this.tournamentProgressView = tournamentProgressView;
        this.scrollView = scrollView;
        this.tournamentTimerView = tournamentTimerView;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached, so bind can work on it whether or not it is added
        // afterwards; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, so getRoot returns the fragment's own
        // ConstraintLayout.
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go scrollView, mainLayout, heroView, tournamentTimerView,
            // tournamentProgressView, actionButton, divider, lifeFeedLayout, lifeFeedView,
            // leftSwipeView; for example, a layout lacking only leftSwipeView passes nine checks
            // and still throws.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.heroView;
            HeroView heroView = ViewBindings.findChildViewById(rootView, id);
            if (heroView == null) {
                break missingId;
            }

            id = R.id.tournamentTimerView;
            TournamentTimerView tournamentTimerView = ViewBindings.findChildViewById(rootView, id);
            if (tournamentTimerView == null) {
                break missingId;
            }

            id = R.id.tournamentProgressView;
            TournamentProgressView tournamentProgressView = ViewBindings.findChildViewById(rootView, id);
            if (tournamentProgressView == null) {
                break missingId;
            }

            id = R.id.actionButton;
            AnimatedButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.lifeFeedLayout;
            ConstraintLayout lifeFeedLayout = ViewBindings.findChildViewById(rootView, id);
            if (lifeFeedLayout == null) {
                break missingId;
            }

            id = R.id.lifeFeedView;
            HomeLifeFeedView lifeFeedView = ViewBindings.findChildViewById(rootView, id);
            if (lifeFeedView == null) {
                break missingId;
            }

            id = R.id.leftSwipeView;
            LeftSwipeView leftSwipeView = ViewBindings.findChildViewById(rootView, id);
            if (leftSwipeView == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; arguments are
            // reordered from lookup order into the constructor's parameter order.
            return new FragmentHomeBinding((ConstraintLayout) rootView, actionButton, mainLayout,
                    heroView, lifeFeedLayout, lifeFeedView, leftSwipeView, tournamentProgressView,
                    scrollView, tournamentTimerView, divider);
        }
        // id still holds the value assigned just before the failing lookup, so the message names
        // exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
