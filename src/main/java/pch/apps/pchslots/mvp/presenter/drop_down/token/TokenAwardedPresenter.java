/*
 * Presenter contract for TokenAwardedView; showAward takes the awarded token count with a Context
 * and ResourceHandler for building the display.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.token;

import android.content.Context;

import pch.apps.libraries.ui.utils.ResourceHandler;
import pch.apps.pchslots.mvp.presenter.base.Presenter;
import pch.apps.pchslots.mvp.view.drop_down.TokenAwardedView;

public interface TokenAwardedPresenter extends Presenter<TokenAwardedView> {

    void showAward(int awardedTokens, Context context, ResourceHandler resourceHandler);

}
