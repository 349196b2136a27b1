/*
 * Shows the pay table as a four-span, non-scrolling grid that scales itself to fit its parent. The
 * constructor reads the spacing dimensions, installs the layout manager and decorator, and hides
 * the view. setItems builds the 11-entry list and adapter. The first onMeasure that finds a
 * laid-out size and two View ancestors scales the grid, centres it and only then makes it visible.
 */
package pch.apps.pchslots.ui.slot_machine.popup.paytable;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import pch.apps.libraries.ui.widgets.dialogs.GenericDlgCompleteListener;
import pch.apps.pchslots.R;

public class PayTableRecyclerView extends RecyclerView {
    public int marginTop;
    public int spacingDefault;
    public int bottomPadding;
    public int spacingSmall;
    /**
     * Set once scaling has run, so later measure passes keep the first computed scale.
     */
    public boolean scaled;

    public PayTableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayTableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        marginTop = getResources().getDimensionPixelSize(R.dimen.info_pop_up_pay_table_top_margin);
        spacingDefault = getResources().getDimensionPixelSize(R.dimen.info_pop_up_pay_table_spacing);
        bottomPadding = getResources().getDimensionPixelSize(R.dimen.info_pop_up_bottom_spacing);
        spacingSmall = getResources().getDimensionPixelSize(R.dimen.info_pop_up_pay_table_spacing_small);
        setLayoutManager(new PayTableGridLayoutManager());
        setHasFixedSize(false);
        addItemDecoration(new PayTableItemDecorator());
        // Starts invisible so the unscaled grid is never drawn before onMeasure has fitted it.
        setVisibility(INVISIBLE);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // getWidth and getHeight come from the last layout, so the first measure pass sees 0 and
        // scaling waits for a later pass; the view also needs a View parent and a View
        // grandparent.
        if (!isInEditMode() &&
                getParent() != null &&
                getParent() instanceof View &&
                getParent().getParent() != null &&
                getParent().getParent() instanceof View &&
                getWidth() != 0 && getHeight() != 0) {
            if (!scaled) {
                View parent = (View) getParent();
                scaled = true;
                float percentage = 0.95f;
                float expectedHeight = percentage * parent.getHeight();
                float currentHeight = getHeight() - bottomPadding;//excludes the bottom spacing
                float expectedWidth = percentage * parent.getWidth();
                float currentWidth = getWidth();

                float heightFactor = expectedHeight / currentHeight;
                float widthFactor = expectedWidth / currentWidth;
                // The smaller factor keeps both dimensions within 95% of the parent. Example: a
                // parent of 800x1000 and a view of 700x1100 with bottomPadding 100 give
                // heightFactor 950/1000 = 0.95 and widthFactor 760/700 ≈ 1.09, so scale is 0.95.
                float scale = Math.min(heightFactor, widthFactor);

                setScaleX(scale);
                setScaleY(scale);
                // The cast requires FrameLayout.LayoutParams; any other LayoutParams type throws
                // ClassCastException.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                // Centres the unscaled width in the parent, which with the numbers above gives
                // (800 - 700) / 2 = 50 pixels; the scale itself applies around the view's pivot,
                // which defaults to its centre.
                params.leftMargin = (parent.getWidth() - getWidth()) / 2;
                params.topMargin = marginTop;
                setLayoutParams(params);
                setVisibility(VISIBLE);
            }
        }
    }

    /** Sets the vertical offsets of each item depending on its adapter position. **/
    public class PayTableItemDecorator extends ItemDecoration {
        @Override
        public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Positions without a listed case, including NO_POSITION (-1) for a view not bound to
            // the adapter, take the default offsets.
            int position = parent.getChildAdapterPosition(view);

            //bottom spacing calculations
            int bottomSpacing;
            // For every position the top and bottom offsets sum to zero, so an item's total
            // footprint is unchanged and the pair only shifts it vertically by outRect.top.
            // Position 1 moves down by spacingSmall, 5 and 9 move up by marginTop, 7 moves up by
            // bottomPadding, unlisted positions such as 6 and 10 move up by spacingDefault, and 0,
            // 4 and 8 stay put.
            switch (position) {
                case 0:
                case 4:
                case 8:
                    bottomSpacing = 0;
                    break;
                case 1:
                    bottomSpacing = 0 - spacingSmall;
                    break;
                case 5:
                case 9:
                    bottomSpacing = marginTop;
                    break;
                case 2:
                    bottomSpacing = marginTop - spacingSmall;
                    break;
                case 3:
                    bottomSpacing = spacingDefault - spacingSmall;
                    break;
                case 7:
                    bottomSpacing = bottomPadding;
                    break;
                default:
                    bottomSpacing = spacingDefault;
            }
            outRect.bottom = bottomSpacing;

            //top spacing calculation
            int topSpacing = 0;
            switch (position) {
                case 0:
                case 4:
                case 8:
                    topSpacing = 0;
                    break;
                case 5:
                case 9:
                    topSpacing = -marginTop;
                    break;
                case 1:
                    topSpacing = spacingSmall;
                    break;
                case 2:
                    topSpacing = spacingSmall - marginTop;
                    break;
                case 3:
                    topSpacing = spacingSmall - spacingDefault;
                    break;
                case 7:
                    topSpacing = -bottomPadding;
                    break;
                default:
                    topSpacing = -spacingDefault;
            }
            outRect.top = topSpacing;
        }
    }

    public class PayTableGridLayoutManager extends StaggeredGridLayoutManager {

        public PayTableGridLayoutManager() {
            // With HORIZONTAL orientation the four spans run as rows and the grid grows by
            // columns.
            super(4, StaggeredGridLayoutManager.HORIZONTAL);
            // Auto-measure lets the RecyclerView size itself from its children, which gives
            // onMeasure the content size it scales.
            setAutoMeasureEnabled(true);
        }

        @Override
        public final boolean canScrollVertically() {
            // Scrolling is disabled in both directions, so every entry has to fit inside the
            // scaled view.
            return false;
        }

        @Override
        public final boolean canScrollHorizontally() {
            return false;
        }
    }

    public final void setItems(@NonNull PayTableItem topWin, @NonNull ArrayList<PayTableItem> items, @NonNull PayTableItem cash, GenericDlgCompleteListener listener) throws IllegalArgumentException {
        // Exactly 9 regular entries are required; with the top-win and cash entries the adapter
        // receives 11.
        if (items.size() != 9) {
            throw new IllegalArgumentException("PaytableRecyclerView needs 11 items total to work properly");
        }

        // Final order: topWin at 0, items 0-5 at 1-6, cash at 7, items 6-8 at 8-10, which is the
        // position scheme the decorator's cases refer to.
        ArrayList<PayTableItem> finalItems = new ArrayList<>();
        finalItems.add(topWin);
        finalItems.addAll(items.subList(0, 6));
        finalItems.add(cash);
        finalItems.addAll(items.subList(6, items.size()));
        // Each call builds a new adapter, replacing any previous one.
        setAdapter(new PayTableAdapter(finalItems, listener));
    }
}
