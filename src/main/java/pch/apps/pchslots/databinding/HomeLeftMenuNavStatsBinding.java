/*
 * Binds the navigation-stats panel of the home left menu: two tab images, previous and next arrow
 * images and a StatsView. inflate requires a parent, inflates the panel into it and binds against
 * that parent. bind finds the five children in a fixed order and builds the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.home.left_slider.StatsView;

public final class HomeLeftMenuNavStatsBinding implements ViewBinding {

    @NonNull
    public final ImageView btnPrevious;

    @NonNull
    public final StatsView statsView;

    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView btnNext;

    @NonNull
    public final ImageView tabFirst;

    @NonNull
    public final ImageView tabSecond;

    /**
     * Four ImageView arguments sit side by side, so btnPrevious, tabFirst, btnNext and tabSecond
     * must be passed in exactly this order. A swap compiles silently.
     */
    public HomeLeftMenuNavStatsBinding(@NonNull View rootView, @NonNull ImageView btnPrevious, @NonNull ImageView tabFirst, @NonNull ImageView btnNext, @NonNull ImageView tabSecond, @NonNull StatsView statsView) {
        this.rootView = rootView;
        this.btnPrevious = btnPrevious;
        this.btnNext = btnNext;
        this.statsView = statsView;
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeLeftMenuNavStatsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" rather than inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.home_left_menu_nav_stats, parent);
        // bind is given parent itself, so the fields are looked up among parent's descendants and
        // getRoot returns parent.
        return bind(parent);
    }

    @NonNull
    public static HomeLeftMenuNavStatsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checks run tabFirst, tabSecond, btnPrevious, btnNext, statsView; the constructor
            // takes them in a different order, so the two must be matched by name.
            id = R.id.tabFirst;
            ImageView tabFirst = ViewBindings.findChildViewById(rootView, id);
            if (tabFirst == null) {
                break missingId;
            }

            id = R.id.tabSecond;
            ImageView tabSecond = ViewBindings.findChildViewById(rootView, id);
            if (tabSecond == null) {
                break missingId;
            }

            id = R.id.btnPrevious;
            ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.btnNext;
            ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // statsView is checked last, so a layout missing only the StatsView still passes the
            // four image lookups before failing.
            id = R.id.statsView;
            StatsView statsView = ViewBindings.findChildViewById(rootView, id);
            if (statsView == null) {
                break missingId;
            }

            // rootView is passed uncast, so the panel's root can be any View, including the parent
            // supplied to inflate.
            return new HomeLeftMenuNavStatsBinding(rootView, btnPrevious, tabFirst, btnNext,
                    tabSecond, statsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
