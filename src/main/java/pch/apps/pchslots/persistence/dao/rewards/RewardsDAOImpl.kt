package pch.apps.pchslots.persistence.dao.rewards

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleResumeNext
import java.io.IOException
import java.util.concurrent.Callable
import okhttp3.ResponseBody
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.api.RewardsAPI
import pch.apps.pchslots.persistence.cache.GmtData
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.dao.base.exception.RxInvalidResponseException
import pch.apps.pchslots.persistence.dao.base.exception.RxServerErrorException
import pch.apps.pchslots.persistence.dao.rewards.model.Reward
import pch.apps.pchslots.mvp.model.rewards.UserDetails
import pch.apps.pchslots.mvp.model.rewards.WelcomeRewards
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.persistence.rewards.exception.RxInvalidRewardFeaturedException
import pch.apps.pchslots.persistence.rewards.exception.RxMissingUserLevelException
import retrofit2.Response

/**
 * The [UserDetails] and [Reward] responses are cached in memory;
 * cached user details are only reused for the same gmt.
 */
open class RewardsDAOImpl(
        val api: RewardsAPI,
        val gson: Gson,
        val appPref: AppPref
): RewardsDAO {

    final override fun submitWelcomeTokens(userCredentials: UserCredentials): SingleResumeNext<WelcomeRewards> {
        val body = hashMapOf<String, String>()
        body["Emh"] = userCredentials.email
        body["Gmt"] = userCredentials.gmt
        // The labelled overload is used only when saveServerResponses is set.
        val single = if (appPref.getSaveServerResponses()) {
            api.postUserWelcomeTokens(body, "WELCOME_TOKENS")
        } else {
            api.postUserWelcomeTokens(body)
        }
        val mapped = SingleMap(single, Function<Response<ResponseBody>, WelcomeRewards> {
            // Any status other than 200, including other 2xx codes, becomes
            // RxServerErrorException.
            if (it.code() == 200) {
                try {
                    gson.fromJson(
                            String(it.body()!!.bytes()),
                            WelcomeRewards::class.java
                    )
                } catch (e: IOException) {
                    // Both body-read and JSON errors are logged before being wrapped.
                    ServiceUtils.logError(appPref, "${Tags.implTag}: Error parsing submitWelcomeTokens response to ${Tags.welcomeRewardsTag}", e)
                    throw RxInvalidResponseException(e, 0)
                } catch (e: JsonSyntaxException) {
                    ServiceUtils.logError(appPref, "${Tags.implTag}: Error parsing submitWelcomeTokens response to ${Tags.welcomeRewardsTag}", e)
                    throw RxInvalidResponseException(e, 0)
                }
            } else {
                throw RxServerErrorException(
                        "Server returned with a non successful response. ${ServiceUtils.describeResponse(it)}"
                )
            }
        })
        // The fallback rethrows the same Throwable, so subscribers still receive the original
        // failure unchanged.
        return SingleResumeNext<WelcomeRewards>(
                mapped,
                Function<Throwable, SingleSource<out WelcomeRewards>> { handleErrorForWelcomeTokens(it) }
        )
    }

    private fun handleErrorForWelcomeTokens(e: Throwable): SingleFromCallable<WelcomeRewards> {
        return SingleFromCallable(Callable<WelcomeRewards> { throw e })
    }

    /**
     * The reward is cached only after a 200 response parses; read, parse and status failures all
     * surface as RxInvalidRewardFeaturedException.
     */
    final override fun getRewardFeatured(): SingleMap<*, Reward> {
        return SingleMap(api.getFeadtured(), Function<Response<ResponseBody>, Reward> {
            if (it.code() == 200) {
                try {
                    val reward = gson.fromJson(String(it.body()!!.bytes()), Reward::class.java)
                    rewardFeaturedCache = reward
                    reward
                } catch (e: IOException) {
                    throw RxInvalidRewardFeaturedException(e)
                } catch (e: JsonSyntaxException) {
                    throw RxInvalidRewardFeaturedException(e)
                }
            } else {
                throw RxInvalidRewardFeaturedException(
                        "Server returned with a non successful response. Status code: ${it.code()}"
                )
            }
        })
    }

    final override fun setWelcomeRewardsHash(hash: String): CompletableFromAction {
        return CompletableFromAction(Action {
            appPref.setWelcomeRewardsHash(hash)
        })
    }

    /**
     * Kept only in memory under the gmt, unlike setWelcomeRewardsHash, which writes to appPref.
     */
    final override fun setUserLevel(userCredentials: UserCredentials, level: String): CompletableFromAction {
        return CompletableFromAction(Action {
            welcomeHashCache = GmtData(userCredentials.gmt, level)
        })
    }

    final override fun getWelcomeRewardsHash(): SingleFromCallable<String> {
        return SingleFromCallable(Callable<String> { appPref.getWelcomeRewardsHash() })
    }

    final override fun getUserDetails(userCredentials: UserCredentials): SingleResumeNext<UserDetails> {
        val body = hashMapOf<String, String>()
        body["Emh"] = userCredentials.email
        body["Gmt"] = userCredentials.gmt
        val single = if (appPref.getSaveServerResponses()) {
            api.postUserDetails(body, "REWARDS_USER_DETAILS")
        } else {
            api.postUserDetails(body)
        }
        val mapped = SingleMap(single, Function<Response<ResponseBody>, UserDetails> {
            if (it.code() == 200) {
                try {
                    val details = gson.fromJson(String(it.body()!!.bytes()), UserDetails::class.java)
                    // Keyed by gmt so cached details for one gmt are never served for another.
                    userDetailsCache = GmtData(userCredentials.gmt, details)
                    details
                } catch (e: IOException) {
                    // Unlike submitWelcomeTokens, parse failures here are rethrown without being
                    // logged.
                    throw RxInvalidResponseException(e)
                } catch (e: JsonSyntaxException) {
                    throw RxInvalidResponseException(e)
                }
            } else {
                throw RxServerErrorException(
                        "Server returned with a non successful response. ${ServiceUtils.describeResponse(it)}"
                )
            }
        })
        return SingleResumeNext<UserDetails>(
                mapped,
                Function<Throwable, SingleSource<out UserDetails>> { handleErrorForUserDetails(it) }
        )
    }

    private fun handleErrorForUserDetails(e: Throwable): SingleFromCallable<UserDetails> {
        return SingleFromCallable(Callable<UserDetails> { throw e })
    }

    /**
     * Fails with RxMissingUserLevelException when no level is cached or it was stored for another
     * gmt.
     */
    final override fun getUserLevel(userCredentials: UserCredentials): SingleFromCallable<String> {
        return SingleFromCallable(Callable<String> {
            val cached = welcomeHashCache
            if (cached != null && cached.gmt == userCredentials.gmt) {
                cached.data
            } else {
                throw RxMissingUserLevelException()
            }
        })
    }

    final override fun getRewardFeaturedCached(): SingleDefer<Reward> {
        // Deferred so the cache is read when subscribed, not when this method is called; a miss
        // fetches and fills the cache.
        return SingleDefer<Reward>(Callable<SingleSource<out Reward>> {
            val cached = rewardFeaturedCache
            if (cached != null) {
                Single.just(cached)
            } else {
                getRewardFeatured()
            }
        })
    }

    final override fun getUserDetailsCached(userCredentials: UserCredentials): SingleDefer<UserDetails> {
        // A cached entry is reused only when its gmt matches; a different gmt always triggers a
        // fresh request.
        return SingleDefer<UserDetails>(Callable<SingleSource<out UserDetails>> {
            val cached = userDetailsCache
            if (cached != null && cached.gmt == userCredentials.gmt) {
                Single.just(cached.data)
            } else {
                getUserDetails(userCredentials)
            }
        })
    }

    final override fun isRewardFeaturedCached(): SingleFromCallable<Boolean> {
        return SingleFromCallable(Callable<Boolean> { rewardFeaturedCache != null })
    }

    final override fun isUserDetailsCached(userCredentials: UserCredentials): SingleFromCallable<Boolean> {
        // With nothing cached the safe call yields null, which never equals a gmt, so the result
        // is false.
        return SingleFromCallable(Callable<Boolean> { userDetailsCache?.gmt == userCredentials.gmt })
    }

    object Tags {
        val implTag: String = RewardsDAOImpl::class.java.simpleName
        val welcomeRewardsTag: String = WelcomeRewards::class.java.simpleName
    }

    /**
     * These caches live in the companion object, so every instance shares them and they last as
     * long as the class is loaded.
     */
    companion object {
        var userDetailsCache: GmtData<UserDetails>? = null
        var welcomeHashCache: GmtData<String>? = null
        var rewardFeaturedCache: Reward? = null
    }
}
