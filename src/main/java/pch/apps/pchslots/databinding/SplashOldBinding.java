/*
 * Wraps an already inflated splash layout in typed references. The static bind looks up eleven
 * required views under a given root by id. Only when all eleven are found does it pass them, with
 * the root, to the constructor, which stores each in a final public field. For the topBlock view
 * it also builds a nested PartialSplashTopViewBinding. getRoot hands back the same root that was
 * passed to bind.
 */
package pch.apps.pchslots.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.splash.SplashBalloonsView;

public final class SplashOldBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SplashBalloonsView balloons;

    @NonNull
    public final View background;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final View overlay;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar spinner;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View topBand;

    @NonNull
    public final View shadow;

    /**
     * Holds a nested binding rather than a View, so the views inside the top block are reached
     * through this object.
     */
    @NonNull
    public final PartialSplashTopViewBinding topBlock;

    /**
     * Parameter order differs from assignment order: topBlock is the ninth argument but is
     * assigned last. spinner and progressBar are both ProgressBar, and background, overlay,
     * topBand and shadow are all plain View, so swapping any two of them compiles without error.
     */
    public SplashOldBinding(@NonNull View rootView, @NonNull SplashBalloonsView balloons,
                            @NonNull View background, @NonNull ImageView logo, @NonNull View overlay,
                            @NonNull LinearLayout container, @NonNull ProgressBar spinner,
                            @NonNull ProgressBar progressBar, @NonNull PartialSplashTopViewBinding topBlock,
                            @NonNull TextView textView, @NonNull View topBand,
                            @NonNull View shadow) {
        this.rootView = rootView;
        this.balloons = balloons;
        this.background = background;
        this.logo = logo;
        this.overlay = overlay;
        this.container = container;
        this.spinner = spinner;
        this.progressBar = progressBar;
        this.textView = textView;
        this.topBand = topBand;
        this.shadow = shadow;
        this.topBlock = topBlock;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashOldBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names exactly the view that
        // was not found; lookups stop at the first miss.
        int id;
        missingId: {
            id = R.id.background;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has this id.
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.topBlock;
            View topBlockView = ViewBindings.findChildViewById(rootView, id);
            if (topBlockView == null) {
                break missingId;
            }
            // The nested binding is built as soon as topBlock is found, before any later id is
            // checked.
            PartialSplashTopViewBinding topBlock = PartialSplashTopViewBinding.bind(topBlockView);

            id = R.id.topBand;
            View topBand = ViewBindings.findChildViewById(rootView, id);
            if (topBand == null) {
                break missingId;
            }

            id = R.id.logo;
            // The generic lookup is cast to the declared type, so a view with this id that is not
            // an ImageView fails here with ClassCastException rather than reaching the null check.
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.balloons;
            SplashBalloonsView balloons = ViewBindings.findChildViewById(rootView, id);
            if (balloons == null) {
                break missingId;
            }

            // The layout id is splashContainer, but the view is stored in the field named
            // container.
            id = R.id.splashContainer;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.spinner;
            ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            return new SplashOldBinding(rootView, balloons, background, logo, overlay, container,
                    spinner, progressBar, topBlock, textView, topBand, shadow);
        }
        // For example, if background is present but topBlock is not, id is still R.id.topBlock
        // here, and the message ends with that id's name in the package:type/entry form that
        // getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
