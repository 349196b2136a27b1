package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HamburgerMenuViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView menuList;

    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout rootDrawer;

    /**
     * rootView and rootDrawer are both DrawerLayouts and are taken as separate arguments. Nothing
     * here checks that they are the same object, so menu code must use the field it means.
     */
    public HamburgerMenuViewBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout rootDrawer, @NonNull FrameLayout contentFrame, @NonNull RecyclerView menuList) {
        this.rootView = rootView;
        this.rootDrawer = rootDrawer;
        this.contentFrame = contentFrame;
        this.menuList = menuList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
