/*
 * Pager adapter with four fixed pages: tokens reward, leaderboard, winners and all-time totals.
 * The constructor reads the four titles and builds all four page views up front. instantiateItem
 * then moves the matching view into the pager's container and returns that view as its key.
 * destroyItem only detaches the view, so each page keeps its state between visits.
 */
package pch.apps.pchslots.ui.common.left_slider.tournament_end;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * Read once from string resources; firstTitle belongs to page 0 and so on up to fourthTitle at
     * page 3.
     */
    public final String firstTitle;
    public final String secondTitle;
    public final String thirdTitle;
    public final String fourthTitle;

    /**
     * All four pages are created in the constructor and reused for the adapter's whole life;
     * instantiateItem never builds a new view.
     */
    public final TokensRewardView tokensRewardView;
    public final LeaderBoardView leaderBoardView;
    public final WinnersView winnersView;
    public final AllTimeTotalsView allTimeTotalsView;

    public ViewPagerAdapter(Context context) {
        this.firstTitle = context.getString(2131886916);
        this.secondTitle = context.getString(2131886915);
        this.thirdTitle = context.getString(2131886914);
        this.fourthTitle = context.getString(2131886913);

        this.tokensRewardView = new TokensRewardView(context);
        this.leaderBoardView = new LeaderBoardView(context);
        this.winnersView = new WinnersView(context);
        this.allTimeTotalsView = new AllTimeTotalsView(context);
    }

    @Override
    final public int getCount() {
        // Fixed at four, matching the cases handled by getPageTitle and instantiateItem.
        return 4;
    }

    @Override
    final public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a page matches only its own
        // view, and a null on either side never matches.
        return view != null && object != null && view.equals(object);
    }

    @Override
    final public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return firstTitle;
            case 1:
                return secondTitle;
            case 2:
                return thirdTitle;
            case 3:
                return fourthTitle;
            default:
                // Positions outside 0 to 3 have no title.
                return null;
        }
    }

    @Override
    final public Object instantiateItem(ViewGroup collection, int position) {
        final View view;
        switch (position) {
            case 0:
                view = tokensRewardView;
                break;
            case 1:
                view = leaderBoardView;
                break;
            case 2:
                view = winnersView;
                break;
            case 3:
                view = allTimeTotalsView;
                break;
            default:
                view = null;
        }
        // An out-of-range position gives null, which is returned without touching the container.
        if (view != null) {
            // A view can have only one parent, and addView throws IllegalStateException when it
            // already has one; a reused page may still sit in an earlier container, so it is
            // detached first.
            if (view.getParent() != null) {
                final ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
            collection.addView(view);
        }
        return view;
    }

    @Override
    final public void destroyItem(ViewGroup collection, int position, Object object) {
        // Only detaches the page; the view stays in its field and is added back by the next
        // instantiateItem for that position.
        if (object instanceof View) {
            collection.removeView((View) object);
        }
    }
}
