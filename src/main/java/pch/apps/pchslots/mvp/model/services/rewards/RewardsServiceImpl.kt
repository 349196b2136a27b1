/*
 * Serves the rewards feature as rx Observables, adapting each DAO result with the toV1 extension
 * helpers and wrapping models in their Impl classes. Loading the featured reward fills a missing
 * prize drawing text from the app load configuration. Building a rewards URL picks a configured
 * URL attribute, looks it up in the midtier URL map and appends mapped user credentials. Fetching
 * user details compares the level with a cached one to set a level-up flag. Welcome tokens are
 * claimed for non-bronze users only when the stored hash, built from the GMT value and the current
 * date, is empty or differs, and the new hash is stored before refreshed details are read.
 */
package pch.apps.pchslots.mvp.model.services.rewards

import android.text.TextUtils

import java.text.SimpleDateFormat
import java.util.Date

import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.rewards.RewardsDAO
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAO
import pch.apps.pchslots.persistence.rewards.exception.RxMissingUserLevelException
import pch.apps.pchslots.persistence.rewards.exception.RxMissingWelcomeTokensException
import pch.apps.pchslots.utils.UrlUtils
import pch.apps.pchslots.utils.ktx.toV1Completable2
import pch.apps.pchslots.utils.ktx.toV1Observable2
import pch.apps.pchslots.utils.ktx.toV1Single2

import rx.Observable

import timber.log.Timber

/**
 * rewardsDAO holds the cached level, the welcome hash and the featured reward; userDetailsDAO only
 * supplies URL credentials, keyed by the analytics engine's AppsFlyer ID.
 */
class RewardsServiceImpl(
    val rewardsDAO: RewardsDAO,
    private val userDetailsDAO: UserDetailsDAO,
    private val analyticsManagerEngine: AnalyticsManagerEngine
) : RewardsService {

    /**
     * Unlike getRewardFeaturedCached, this path fills in prizeDrawingText before wrapping the
     * reward.
     */
    override fun getRewardFeatured(appLoadManager: AppLoadManager): Observable<Reward> =
        rewardsDAO.getRewardFeatured()
            .toV1Single2()
            .toObservable()
            .flatMap { reward ->
                //check for null prize drawing text, and then update it locally to what app load model has
                Observable.fromCallable {
                    // The DAO's reward object itself is changed, and the text is only set when it
                    // is null and the rewards configuration exists; otherwise the reward passes
                    // through unchanged.
                    reward.apply {
                        if (this.prizeDrawingText == null) {
                            appLoadManager.pchRewardsConfiguration?.let {
                                this.prizeDrawingText = it.prizeDrawingText
                            }
                        }
                    }
                }
            }
            .map { RewardImpl(it) }

    override fun getRewardFeaturedCached(): Observable<Reward> =
        rewardsDAO.getRewardFeaturedCached()
            .toV1Single2()
            .toObservable()
            .map { RewardImpl(it) }

    /**
     * The URL path follows the reward model: it emits one URL per credentials result.
     */
    override fun getRewardsUrl(type: String, appLoadManager: AppLoadManager): Observable<String> =
        userDetailsDAO.getUrlCredentials(analyticsManagerEngine.getAppsFlyerID())
            .toObservable()
            .toV1Observable2()
            .map { creds ->
                val urlAttr = when (type) {
                    "CONFIG_REDEEM_CP" ->
                        appLoadManager.pchRewardsConfiguration!!.redeemCP

                    "CONFIG_LEVEL_UP_SPIN_CP" ->
                        appLoadManager.pchRewardsConfiguration!!.levelUpSpinCP

                    else ->
                        appLoadManager.pchRewardsConfiguration!!.userLevelLearnMoreCP
                }
                val urlReferenceKey = urlAttr.urlReference
                // The attribute holds only a reference key into midtierUrls, so the actual URL
                // comes from the app load data, and a key absent from the map yields null here.
                var url = appLoadManager.midtierUrls!![urlReferenceKey]

                //append the credentials if there are any
                val credsStr = urlAttr.credentials
                // With no credentials string the looked-up URL is emitted unchanged. Otherwise the
                // credentials spec is mapped against the fetched credentials and appended.
                if (!TextUtils.isEmpty(credsStr)) {
                    val mapCreds = UrlUtils.mapCredentials(credsStr, creds)
                    url = UrlUtils.appendCredentials(url!!, false, mapCreds)
                }

                url
            }

    /**
     * Fresh details always pass through checkUserLevelTransition, so the emitted object carries
     * pendingLevelUpNotification. The cached variant below skips that check and leaves the flag as
     * the DAO built it.
     */
    override fun getUserDetails(
        userCredentials: UserCredentials,
        updateLevelUP: Boolean
    ): Observable<UserDetails> =
        rewardsDAO.getUserDetails(userCredentials)
            .toV1Single2()
            .toObservable()
            .map { UserDetailsImpl(it) }
            .flatMap { checkUserLevelTransition(it, userCredentials, updateLevelUP) }

    override fun getUserDetailsCached(userCredentials: UserCredentials): Observable<UserDetails> =
        rewardsDAO.getUserDetailsCached(userCredentials)
            .toV1Single2()
            .toObservable()
            .map { UserDetailsImpl(it) }

    override fun getWelcomeRewardsTokens(userCredentials: UserCredentials): Observable<WelcomeTokensResult> =
        //first check the level, then the welcome rewards hash
        rewardsDAO.getUserDetails(userCredentials)
            .toV1Single2()
            .toObservable()
            .flatMap { currentDetails ->
                if (currentDetails.levelName.lowercase() != "bronze") {
                    //not a bronze user, compare the cached hash with the new one
                    rewardsDAO.getWelcomeRewardsHash()
                        .toV1Single2()
                        .toObservable()
                        .flatMap {
                            // Here `it` is the stored hash. The new one is GMT value plus today's
                            // date, so it changes once a day or when the GMT value changes.
                            val hash = getNewHash(userCredentials)

                            if (!hashExpired(it, hash)) {
                                // The values -1, empty colour and false make up the result for
                                // "nothing awarded". The bronze branch and the missing-tokens
                                // error emit the same result.
                                Observable.just(WelcomeTokensResult(-1, "", false))
                            } else {
                                //first get the tokens, then
                                rewardsDAO.submitWelcomeTokens(userCredentials)
                                    .toV1Single2()
                                    .toObservable()
                                    .flatMap {
                                        //finally get the user details & combine the results
                                        val hashCompletable = rewardsDAO.setWelcomeRewardsHash(hash).toV1Completable2()
                                        // This runs only after setWelcomeRewardsHash completes,
                                        // through andThen below. A failed hash write therefore
                                        // skips the details fetch, and the next call submits the
                                        // tokens again.
                                        val userDetailsObservable =
                                            rewardsDAO.getUserDetails(userCredentials)
                                                .toV1Single2()
                                                .toObservable()
                                                .map { qualifiedDetails ->
                                                    //show the spin if the new details have the rewards spin and the previous ones did not
                                                    val shouldShowSpin =
                                                        qualifiedDetails.isHasRewardsSpin && !currentDetails.isHasRewardsSpin
                                                    // Inside this map, `it` still refers to the
                                                    // submitWelcomeTokens result, because the lambda
                                                    // names its own parameter qualifiedDetails.
                                                    WelcomeTokensResult(
                                                        it.tokensAwarded.toInt(),
                                                        qualifiedDetails.levelDetails.hexColor,
                                                        shouldShowSpin
                                                    )
                                                }
                                        // The error handler wraps only the hash write and the
                                        // details fetch; an error from submitWelcomeTokens itself
                                        // is outside it and propagates.
                                        val combineObservable = hashCompletable
                                            .andThen<WelcomeTokensResult?>(userDetailsObservable)
                                            .onErrorResumeNext {
                                                if (it is RxMissingWelcomeTokensException) {
                                                    Observable.just(
                                                        WelcomeTokensResult(-1, "", false)
                                                    )
                                                } else {
                                                    Observable.error(it)
                                                }
                                            }
                                        combineObservable
                                    }
                            }
                        }
                } else {
                    Observable.just(WelcomeTokensResult(-1, "", false))
                }
            }

    override fun isRewardFeaturedCached(): Observable<Boolean> =
        rewardsDAO.isRewardFeaturedCached()
            .toV1Single2()
            .toObservable()

    override fun isUserDetailsCached(userCredentials: UserCredentials): Observable<Boolean> =
        rewardsDAO.isUserDetailsCached(userCredentials)
            .toV1Single2()
            .toObservable()

    /**
     * There are three outcomes. A differing cached level with updateLevelUP stores the new level
     * and sets the flag. A matching level, or updateLevelUP false, clears the flag without
     * storing. A missing cached level stores the current one and clears the flag.
     */
    private fun checkUserLevelTransition(
        userDetails: UserDetails,
        userCredentials: UserCredentials,
        updateLevelUP: Boolean
    ): Observable<UserDetails> {
        //1st. get the cached user level for the user credentials
        return rewardsDAO.getUserLevel(userCredentials)
            .toV1Single2()
            .toObservable()
            .flatMap { cachedLevel ->

                if (cachedLevel != userDetails.userLevel.getlevelId() && updateLevelUP) {
                    //the cached level differs, so store the new level and flag the level up
                    rewardsDAO.setUserLevel(userCredentials, userDetails.userLevel.getlevelId() ?: "")
                        .toV1Completable2()
                        .andThen(
                            Observable.fromCallable {
                                //record the current user details leveled up
                                userDetails.pendingLevelUpNotification = true
                                Timber.d("LEVELED UP, Flag Updated!")
                                userDetails
                            }
                        )
                } else {
                    //no level change to record, pass the data along as-is
                    Observable.fromCallable {
                        //clear the pending leveled up flag
                        userDetails.pendingLevelUpNotification = false
                        userDetails
                    }
                }
            }
            .onErrorResumeNext {
                // The first fetch for a user has no cached level, so the level is only recorded
                // here and no level up is flagged. Any other error, including one from
                // setUserLevel above, is passed on.
                if (it is RxMissingUserLevelException) {
                    //no cached level yet, save it for comparing the next pass
                    rewardsDAO.setUserLevel(userCredentials, userDetails.userLevel.getlevelId() ?: "")
                        .toV1Completable2()
                        .andThen(
                            Observable.fromCallable {
                                //clear the pending leveled up flag
                                userDetails.pendingLevelUpNotification = false
                                userDetails
                            }
                        )
                } else
                    Observable.error(it)
            }
    }

    private fun getNewHash(userCredentials: UserCredentials): String {
        //GMT offset followed by the current date
        val dateStamp = SimpleDateFormat("MM-dd-yyyy").format(Date())
        // There is no separator, so the GMT value is followed directly by the MM-dd-yyyy stamp.
        return "${userCredentials.gmt}$dateStamp"
    }

    /**
     * A null or empty stored hash counts as expired, so a non-bronze user's first call always
     * submits tokens; after that an identical hash means tokens were already claimed for this date
     * and GMT value.
     */
    private fun hashExpired(cachedHash: String?, newHash: String): Boolean =
        TextUtils.isEmpty(cachedHash) || newHash != cachedHash
}
