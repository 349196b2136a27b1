/*
 * Binds the hamburger menu layout, whose root is a DrawerLayout holding a content frame and a
 * RecyclerView of menu entries. bind looks up content and then menuList, and throws a
 * NullPointerException naming whichever is missing first.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;

public final class HamburgerMenuViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout menuDrawer;

    /**
     * rootView and menuDrawer are both DrawerLayouts and are taken as separate arguments. Nothing
     * here checks that they are the same object, so menu code must use the field it means.
     */
    public HamburgerMenuViewBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout menuDrawer, @NonNull FrameLayout content, @NonNull RecyclerView menuList) {
        this.rootView = rootView;
        this.menuDrawer = menuDrawer;
        this.content = content;
        this.menuList = menuList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HamburgerMenuViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // content is checked before menuList, so a layout missing both reports content.
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.menuList;
            RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            // The same root view is passed for both rootView and menuDrawer, so in a binding made
            // by bind, getRoot and menuDrawer refer to one object; the root must be a DrawerLayout
            // for the cast.
            return new HamburgerMenuViewBinding((DrawerLayout) rootView, (DrawerLayout) rootView,
                    content, menuList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
