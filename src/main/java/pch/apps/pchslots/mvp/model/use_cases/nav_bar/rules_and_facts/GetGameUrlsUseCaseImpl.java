package pch.apps.pchslots.mvp.model.use_cases.nav_bar.rules_and_facts;

import androidx.constraintlayout.core.state.a_2;

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService;
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager;
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.General;

import rx.Observable;

public class GetGameUrlsUseCaseImpl implements GetGameUrlsUseCase {
    private AppDataService mAppDataService;

    public GetGameUrlsUseCaseImpl(AppDataService appDataService) {
        this.mAppDataService = appDataService;
    }

    public static GameUrlsImpl createGameUrls(String rulesUrlSuffix, AppLoadManager appLoadManager) {
        return lambda$getUrls$0(rulesUrlSuffix, appLoadManager);
    }

    public static Observable loadGameUrls(GetGameUrlsUseCaseImpl impl, String rulesUrlSuffix) {
        return impl.lambda$getUrls$1(rulesUrlSuffix);
    }

    public Observable<GameUrls> getUrls(String rulesUrlSuffix) {
        // The suffix is wrapped in a single-item observable before the app-load lookup runs.
        return Observable.just(rulesUrlSuffix).flatMap(new androidx.core.view.inputmethod.a_2(this, 21));
    }

    private Observable lambda$getUrls$1(String rulesUrlSuffix) {
        return this.mAppDataService.getAppLoadManager(false, false).map(new a_2(rulesUrlSuffix));
    }

    private static GameUrlsImpl lambda$getUrls$0(String rulesUrlSuffix, AppLoadManager appLoadManager) {
        // Throws NullPointerException if the v26 config or its general section is null; the
        // privacy and rules URLs are passed on unchecked, even when null.
        General general = appLoadManager.getV26Config().get_general();
        String privacyUrl = general.getPrivacyURL();
        String rulesUrl = general.getRulesBaseUrl();
        return new GameUrlsImpl(privacyUrl, rulesUrl, rulesUrlSuffix);
    }
}
