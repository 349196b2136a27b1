/*
 * Credits a sweep completion with tokens. The EMH credentials are fetched first. For each emitted
 * credential, the app load data is read, its completed sweeps are counted, and that count plus one
 * is sent with the game id to submitScoreForTokens. The token reward and the sent count are then
 * wrapped together as a SweepsResult. The gameId, credentials, count and reward must be non-null,
 * or the !! checks throw.
 */
package pch.apps.pchslots.mvp.model.use_cases.game

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.sweep.SweepService
import pch.apps.pchslots.persistence.dao.token.model.TokenRewardResult
import pch.apps.pchslots.utils.ktx.toV1Single
import rx.Observable

class CompleteSweepsUseCaseImpl(private val mAppDataService: AppDataService,
                                private val mSessionService: SessionService,
                                internal val mSweepService: SweepService) : CompleteSweepsUseCase,
    CountSweepsUtil {

  override fun complete(gameId: String?): Observable<SweepsResult?> {
    // This stream is cold and is only subscribed inside the flatMap below, so the count reflects
    // the app data at that moment. For example, two completed sweeps yield "3".
    val obsSweepsNum: Observable<String> = mAppDataService
        .getAppLoadManager(false, false)
        .map{ appLoadManager: AppLoadManager ->
          (countSweeps(appLoadManager) + 1).toString() }
    return mSessionService
        .getCredentials(SessionService.CredentialsType.EMH)
        .toObservable()
        .flatMap{ credentials: UserCredentials? ->
          obsSweepsNum.flatMapSingle{ sweepsNum: String? ->
            mSweepService
                .submitScoreForTokens(credentials!!, gameId!!, sweepsNum!!)
                .toV1Single()
                .map{ result: TokenRewardResult? ->
                  SweepsResultImpl(result!!, sweepsNum) }
          }
        }
  }
}
