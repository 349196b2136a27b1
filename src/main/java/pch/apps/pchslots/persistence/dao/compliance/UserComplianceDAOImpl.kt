/*
 * Implements the compliance contract on top of AppPref storage, Gson and a generic web client.
 * Each operation is wrapped in fromCallable, fromAction or a mapped web call, so no work runs
 * until the caller subscribes. The compliance list and the source point flag are kept as JSON
 * through AppPref. The privacy manager UUID lives in the process-wide Cache object, which every
 * instance shares. Remote posts log error responses instead of failing on them.
 */
package pch.apps.pchslots.persistence.dao.compliance

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single

import java.util.UUID

import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.PubData
import pch.apps.pchslots.persistence.api.GenericWebClientAPI
import pch.apps.pchslots.persistence.dao.compliance.model.SourcePointSellUserDataFlag
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.ads.AdPersonalDataConsent
import pch.apps.pchslots.utils.cons.Constants

import timber.log.Timber

class UserComplianceDAOImpl(
    private val genericWebClientAPI: GenericWebClientAPI,
    private val gson: Gson,
    private val appPref: AppPref,
    private val adPersonalDataConsent: AdPersonalDataConsent
) :
    UserComplianceDAO {


    /**
     * If no JSON is stored, this returns a new empty list. Otherwise Gson parses the JSON with the
     * token type, so the elements come back typed as strings.
     */
    override fun getUserComplianceList(): Single<ArrayList<String>> {
        return Single.fromCallable {
            appPref.getUserComplianceList()?.let {
                gson.fromJson<ArrayList<String>>(it, UserComplianceListTypeToken().type)
            } ?: ArrayList()
        }
    }

    override fun addGmtToComplianceList(gmt: String): Completable {
        return this.getUserComplianceList().flatMapCompletable { list ->
            Completable.fromAction {
                // Duplicates are skipped, so adding a gmt that is already present writes nothing.
                // The stored list then behaves as a set that keeps first-insertion order.
                if (!list.contains(gmt)) {
                    list.add(gmt)
                    appPref.storeUserComplianceList(gson.toJson(list))
                }
            }
        }
    }

    override fun updateSellUseDataStatus(pubData: PubData): Completable {
        val headers = hashMapOf("Api-Client-AccessKey" to Constants.Encryption.ENCRYPTION_SECRET)
        // Errors signalled by the post Single pass through. A non-successful response is only
        // logged with its body text, and ignoreElement then completes normally, so callers see an
        // HTTP rejection as success.
        return genericWebClientAPI.post(
            Constants.Urls.COMPLIANCE_DNS_URL,
            pubData,
            headers
        ).map { response ->
            if (response.isSuccessful) {
                Timber.d("Notified PCH Compliance API of DNS(sell user data) update successfully!")
            } else {

                val errorMessage = response.errorBody()?.bytes()?.let { String(it) }.orEmpty()

                Timber.e(
                    " PCH Compliance API returning an error while updating the DNS(sell user data), error: $errorMessage"
                )
            }
        }.ignoreElement()

    }

    override fun getPendingGuestSellUserDataFlag(): Single<Boolean> {
        return Single.fromCallable {
            appPref.getPendingGuestSellUserDataFlag()
        }
    }


    override fun getPrivacyManagerUUID(timeStamp: String): Single<String> {
        return Single.fromCallable {
            // Cache holds a single pair. Calls with "t1" and then "t1" share one UUID; a call with
            // "t2" replaces it, and a later "t1" gets a fresh UUID. The first call always
            // generates a UUID, because the cached timestamp starts as null.
            if (timeStamp == Cache.timeStamp) {
                Timber.d("Privacy Manager UUID Already created for the timestamp, returning cached one")
                Cache.uuid
            } else {
                UUID.randomUUID().toString().also {
                    Cache.uuid = it
                    Cache.timeStamp = timeStamp
                    Timber.d("Privacy Manager UUID not found for the timestamp, returning new one")
                }
            }
        }
    }

    override fun getSellUserDataFlag(): Single<Boolean> {
        return Single.fromCallable { appPref.getSellUserDataFlag() }
    }

    /**
     * UNDEFINED when nothing is stored.
     */
    override fun getSellUserDataFlagSourcePointValue(): Single<SourcePointSellUserDataFlag> {
        return Single.fromCallable {
            // Parses the JSON written by storeSellUserDataFlagSourcePointValue. Gson returns null
            // for a null input string, and the elvis operator turns that null into the default.
            gson.fromJson(
                appPref.getSellUserDataFlagSourcePointValue(),
                SourcePointSellUserDataFlag::class.java
            ) ?: SourcePointSellUserDataFlag.UNDEFINED
        }
    }

    // Sends a CCPA "reject all" consent to SourcePoint for the given authId
    override fun updateSourcePoint(gmt: String): Completable {

        val headers = hashMapOf("authId" to gmt)

        // The gmt is sent only as the authId header, and no body argument is passed. Error
        // responses are logged but the call still completes.
        return genericWebClientAPI.post(
            "${Constants.Urls.sourcePointConsentUrl}${Constants.Urls.sourcePointAccountId}/reject-all",
            headers
        ).map { response ->
            if (response.isSuccessful) {
                Timber.d("Updated sourcePoint DNS flag with PCH data")
            } else {
                val errorMessage = response.errorBody()?.bytes()?.let { String(it) }.orEmpty()
                Timber.e("There was an error while updating sourcePoint with PCH DNS data, error: $errorMessage")
            }
        }.ignoreElement()


    }

    override fun storePendingGuestSellUserDataFlag(flag: Boolean): Completable {

        return Completable.fromAction {
            appPref.storePendingGuestSellUserDataFlag(flag)
        }

    }

    override fun storeSellUserDataFlag(flag: Boolean): Completable {
        return Completable.fromAction {
            appPref.storeSellUserDataFlag(
                flag
            )
        }
    }

    override fun storeSellUserDataFlagSourcePointValue(flag: SourcePointSellUserDataFlag): Completable {

        return Completable.fromAction {
            appPref.storeSellUserDataFlagSourcePointValue(
                gson.toJson(flag)
            )
        }
    }

    override fun updateSellUserDataForPartners(sellData: Boolean): Completable {

        return Completable.fromAction {
            // Inverts the flag: sellData true calls setDoNotSell(false), and false calls
            // setDoNotSell(true).
            adPersonalDataConsent.setDoNotSell(!sellData)
        }
    }

    /**
     * Because this is a singleton object, the UUID and its timestamp outlive any single DAO
     * instance for the life of the process.
     */
    object Cache {
        var uuid: String? = null
        var timeStamp: String? = null
    }
}
