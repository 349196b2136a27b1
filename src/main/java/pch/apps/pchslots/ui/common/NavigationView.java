/*
 * Wraps the navigation layout and wires its secondary menu into an activity's action bar and
 * drawer. The constructor inflates the layout and passes the hasSecondaryMenu XML flag to the
 * secondary menu. attach runs its setup only once: it installs the menu's toolbar as the support
 * action bar, links a drawer toggle, and gives the nav bar a handler that returns the menu
 * binding. The getters return parts held by the secondary menu.
 */
package pch.apps.pchslots.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import pch.apps.pchslots.R;
import pch.apps.pchslots.databinding.HamburgerMenuViewBinding;
import pch.apps.pchslots.databinding.NavigationViewBinding;
import pch.apps.pchslots.ui.hamburger_menu.HamburgerMenu;
import pch.apps.pchslots.ui.splash.OldSplashView;

public class NavigationView extends FrameLayout {

    public NavigationViewBinding binding;
    public boolean attached;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching and then added by hand, so the binding can be bound to that
        // root view.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.navigation_view, this, false);
        addView(rootView);
        binding = NavigationViewBinding.bind(rootView);
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.NavigationView, 0, 0);
        boolean hasSecondaryMenu;
        try {
            // Defaults to false when the attribute is missing.
            hasSecondaryMenu = ta.getBoolean(R.styleable.NavigationView_hasSecondaryMenu, false);
        } finally {
            ta.recycle();
        }

        binding.secondaryMenu.setSecondaryEnabled(hasSecondaryMenu);
    }

    public final void attach(AppCompatActivity activity) {
        // Stops a second call from adding another drawer listener and replacing the action bar
        // again.
        if (this.attached) return;
        attached = true;

        activity.setSupportActionBar(getNavBar().getToolbar());
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(activity, binding.secondaryMenu.getDrawer(), getNavBar().getToolbar(), R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.secondaryMenu.getDrawer().addDrawerListener(actionBarDrawerToggle);
        // syncState matches the toggle's indicator to whether the drawer is currently open or
        // closed.
        actionBarDrawerToggle.syncState();

        // The toolbar's first child, if there is one, gets the nav_bar_icon id so it can be found
        // by that id.
        if (getNavBar().getToolbar().getChildAt(0) != null)
            getNavBar().getToolbar().getChildAt(0).setId(R.id.nav_bar_icon);

        getNavBar().setDrawerHandler(new NavBar.DrawerHandler() {
            @Override
            public HamburgerMenuViewBinding getHamburgerMenuBinding() {
                return binding.secondaryMenu.getMenuBinding();
            }
        });
    }

    public HamburgerMenu getHamburgerMenu() {
        return binding.secondaryMenu;
    }

    public NavBar getNavBar() {
        return binding.secondaryMenu.getNavBar();
    }

    public View getNewBlackMask() {
        return binding.secondaryMenu.getNewBlackMask();
    }

    public OldSplashView getOldSplash() {
        return binding.secondaryMenu.getOldSplash();
    }
}
