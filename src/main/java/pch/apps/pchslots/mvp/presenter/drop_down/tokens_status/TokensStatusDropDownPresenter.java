/*
 * Presenter contract for TokensStatusDropDownView, with an init hook and a request for the
 * redeem-tokens URL.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.tokens_status;

import pch.apps.pchslots.mvp.presenter.base.Presenter;
import pch.apps.pchslots.mvp.view.drop_down.TokensStatusDropDownView;

public interface TokensStatusDropDownPresenter extends Presenter<TokensStatusDropDownView> {

    void onInit();
    void getRedeemTokensUrl();

}
