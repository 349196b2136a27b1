/*
 * Snapshot of a user's all-time token total and level colour hex, read once from UserDetails at
 * construction and served to the tokens-status drop-down view.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.tokens_status;

import pch.apps.pchslots.mvp.model.services.rewards.UserDetails;
import pch.apps.pchslots.mvp.view.drop_down.TokensStatusDropDownView;

public class ContentImpl implements TokensStatusDropDownView.Content {

    public final long allTimeTokens;
    public final String colorHex;

    /**
     * userDetails must be non-null, since it is dereferenced at once; later changes to it are not
     * reflected here.
     */
    public ContentImpl(UserDetails userDetails) {
        this.allTimeTokens = userDetails.getTokenBalance().getAllTime();
        this.colorHex = userDetails.getUserLevel().getColorHex();
    }

    @Override
    public final String getStatusText() {
        return colorHex;
    }

    @Override
    public final long getAllTimeTokens() {
        return allTimeTokens;
    }
}
