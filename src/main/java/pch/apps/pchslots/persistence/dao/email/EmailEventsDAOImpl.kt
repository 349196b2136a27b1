/*
 * Sends named email events through EmailEventsAPI and keeps install event flags as a JSON map
 * stored in AppPref. Both flag methods read and parse the whole map, keyed by the credentials' gmt
 * value. setInstallEventFlag then writes the full map back. sendEvent builds its request and
 * obtains the API Single when it is called. The response is only examined once the returned
 * Completable is subscribed.
 */
package pch.apps.pchslots.persistence.dao.email

import com.google.gson.Gson
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import java.util.concurrent.Callable
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.api.email.EmailEventsAPI
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import retrofit2.Response
import timber.log.Timber

class EmailEventsDAOImpl(
    private val emailEventsAPI: EmailEventsAPI,
    private val appPref: AppPref,
    private val gson: Gson
) : EmailEventsDAO {

    override fun setInstallEventFlag(userCredentials: UserCredentials): CompletableFromAction {
        return CompletableFromAction(Action {
            val cacheJson = appPref.getEmailEventsCache()
            // A missing cache string, or a stored JSON null that Gson parses to null, falls back
            // to an empty map.
            val cache = cacheJson?.let {
                gson.fromJson<HashMap<String, Boolean>>(it, SetInstallEventFlagCacheType().type)
            } ?: HashMap()
            // Only this user's entry changes, and entries for other gmt keys are written back
            // unchanged.
            cache[userCredentials.gmt] = true
            appPref.setEmailEventsCache(gson.toJson(cache))
        })
    }
    override fun getInstallEventFlag(userCredentials: UserCredentials): SingleFromCallable<Boolean> {
        return SingleFromCallable(Callable {
            val cacheJson = appPref.getEmailEventsCache()
            val cache = cacheJson?.let {
                gson.fromJson<HashMap<String, Boolean>>(it, GetInstallEventFlagCacheType().type)
            } ?: HashMap()
            // Users with no entry read as false.
            cache[userCredentials.gmt] ?: false
        })
    }

    override fun sendEvent(eventName: String) : CompletableFromSingle<Unit> {
        // The request starts with event_name. EmailHubUtils then adds any stored promo ids using
        // snake_case keys, because isAppServices is true, and adds OnlineExperienceCode when
        // present.
        val request = hashMapOf<String, String>()
        request["event_name"] = eventName

        // add additional optional request params
        // as expected by AppServices
        EmailHubUtils.addOptionalRequestParams(
            appPref, gson, request,
            true
        )

        return CompletableFromSingle(
            SingleMap(emailEventsAPI.fireEvent(request), Function<Response<*>, Unit> {
                // Only HTTP 202 is logged as success. Any other code is logged as an error, yet
                // the mapper still returns Unit, so the Completable completes normally. Only an
                // error from the fireEvent Single makes it fail.
                if (it != null && it.code() == 202) {
                    try {
                        Timber.d("Email Event dispatched correctly")
                    } catch (ex: Exception) {
                        ServiceUtils.logException( appPref,
                            "${Tags.TAG}: Error parsing Email event request",
                            ex
                        )
                    }
                } else {
                    Timber.e("Email events request, failed response code: ${it?.code()}")
                }
            })
        )
    }

    /**
     * Supplies the class name used as a prefix in the logged exception message.
     */
    object Tags {
        val TAG: String = EmailEventsDAOImpl::class.java.simpleName
    }
}
