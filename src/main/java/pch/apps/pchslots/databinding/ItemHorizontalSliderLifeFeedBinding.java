/*
 * Binds one life-feed item of the horizontal slider: left and header layouts, a countdown clock,
 * three score items, a progress overlay, a footer layout, and round-progress count and total
 * texts, under a RelativeLayout root. There is no separate bind; inflate builds the item, adds it
 * to parent and resolves every required child with nested null checks. The innermost branch
 * constructs the binding, and each else branch records the ID that failed so a single shared exit
 * can report it. Several fields take their values from views whose IDs differ from the field
 * names.
 */
package pch.apps.pchslots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown;
import pch.apps.pchslots.R;
import pch.apps.pchslots.ui.common.left_slider.LifeFeedScoreItem;

public final class ItemHorizontalSliderLifeFeedBinding implements ViewBinding {

    @NonNull
    public final LinearLayout footerView;

    @NonNull
    public final ClockCountdown roundProgressView;

    @NonNull
    public final View progressBoxOverlay;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LifeFeedScoreItem scoreItem1;

    @NonNull
    public final LifeFeedScoreItem scoreItem2;

    @NonNull
    public final LifeFeedScoreItem scoreItem3;

    @NonNull
    public final TextView roundProgressTotalText;

    @NonNull
    public final TextView roundProgressCountText;

    @NonNull
    public final LinearLayout headerView;

    /**
     * Eleven parameters with repeated types: scoreItem1 to scoreItem3 are all LifeFeedScoreItems,
     * and roundProgressCountText and roundProgressTotalText are both TextViews, so their positions
     * must match the field they feed.
     */
    public ItemHorizontalSliderLifeFeedBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout leftLayout, @NonNull ClockCountdown roundProgressView, @NonNull LifeFeedScoreItem scoreItem1, @NonNull LifeFeedScoreItem scoreItem2, @NonNull LifeFeedScoreItem scoreItem3, @NonNull View progressBoxOverlay, @NonNull LinearLayout footerView, @NonNull TextView roundProgressCountText, @NonNull TextView roundProgressTotalText, @NonNull LinearLayout headerView) {
        this.rootView = rootView;
        this.leftLayout = leftLayout;
        this.roundProgressView = roundProgressView;
        this.scoreItem1 = scoreItem1;
        this.scoreItem2 = scoreItem2;
        this.scoreItem3 = scoreItem3;
        this.progressBoxOverlay = progressBoxOverlay;
        this.footerView = footerView;
        this.roundProgressCountText = roundProgressCountText;
        this.roundProgressTotalText = roundProgressTotalText;
        this.headerView = headerView;
    }

    /**
     * Inflates the item and adds it to parent. Required children are looked up in a fixed order,
     * and the first one missing decides the error. For example, if scoreItem2 and roundProgressCountText
     * are both absent, the exception names only scoreItem2.
     */
    @NonNull
    public static ItemHorizontalSliderLifeFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The item is inflated detached, with parent used only for layout parameters, and then
        // attached by hand on the next line.
        View rootView = inflater.inflate(R.layout.item_horizontal_slider_life_feed, parent, false);
        // Every call adds the item to parent before any child is looked up, so a failed lookup
        // still leaves the item attached.
        parent.addView(rootView);
        int id;
        LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.leftLayout);
        if (leftLayout != null) {
            // roundProgressView is read from the countdown ID, so renaming either the field or the
            // layout ID must keep this mapping.
            ClockCountdown roundProgressView = (ClockCountdown) ViewBindings.findChildViewById(rootView, R.id.countdown);
            if (roundProgressView != null) {
                // The three score items come from lifeFeedScoreItem1, 2 and 3 in that order and
                // feed scoreItem1, scoreItem2 and scoreItem3.
                LifeFeedScoreItem scoreItem1 = (LifeFeedScoreItem) ViewBindings.findChildViewById(rootView, R.id.lifeFeedScoreItem1);
                if (scoreItem1 != null) {
                    LifeFeedScoreItem scoreItem2 = (LifeFeedScoreItem) ViewBindings.findChildViewById(rootView, R.id.lifeFeedScoreItem2);
                    if (scoreItem2 != null) {
                        LifeFeedScoreItem scoreItem3 = (LifeFeedScoreItem) ViewBindings.findChildViewById(rootView, R.id.lifeFeedScoreItem3);
                        if (scoreItem3 != null) {
                            // Required in the layout but not exposed by the binding
                            LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rightLayout);
                            if (rightLayout != null) {
                                // headerLayout becomes the headerView field, and bottomLayout
                                // below becomes footerView.
                                LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.headerLayout);
                                if (headerLayout != null) {
                                    View progressBoxOverlay = ViewBindings.findChildViewById(rootView, R.id.progressBoxOverlay);
                                    if (progressBoxOverlay != null) {
                                        LinearLayout footerView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
                                        if (footerView != null) {
                                            TextView roundProgressCountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.roundProgressCountText);
                                            if (roundProgressCountText != null) {
                                                TextView roundProgressTotalText = (TextView) ViewBindings.findChildViewById(rootView, R.id.roundProgressTotalText);
                                                if (roundProgressTotalText != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // the root must be a RelativeLayout for the cast.
                                                    return new ItemHorizontalSliderLifeFeedBinding((RelativeLayout) rootView, leftLayout, roundProgressView, scoreItem1, scoreItem2, scoreItem3, progressBoxOverlay, footerView, roundProgressCountText, roundProgressTotalText, headerLayout);
                                                }
                                                // Falling past the innermost if means only the total
                                                // text was missing, so its ID is recorded for the
                                                // shared exit below.
                                                id = R.id.roundProgressTotalText;
                                            } else {
                                                id = R.id.roundProgressCountText;
                                            }
                                        } else {
                                            id = R.id.bottomLayout;
                                        }
                                    } else {
                                        id = R.id.progressBoxOverlay;
                                    }
                                } else {
                                    id = R.id.headerLayout;
                                }
                            } else {
                                // rightLayout has no field, yet a layout without it still fails
                                // here, and the message names rightLayout.
                                id = R.id.rightLayout;
                            }
                        } else {
                            id = R.id.lifeFeedScoreItem3;
                        }
                    } else {
                        id = R.id.lifeFeedScoreItem2;
                    }
                } else {
                    id = R.id.lifeFeedScoreItem1;
                }
            } else {
                id = R.id.countdown;
            }
        } else {
            id = R.id.leftLayout;
        }
        // Every failed branch converges here with id set, and the message uses the layout ID's
        // name, so a missing footer reports bottomLayout, not footerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
