package pch.apps.pchslots.mvp.model.use_cases.nav_bar.rules_and_facts;

import rx.Observable;

/**
 * The rules, facts and privacy policy URLs of the game, from the app load data.
 */
public interface GetGameUrlsUseCase {
    Observable<GameUrls> getUrls(String rulesUrlSuffix);
}
