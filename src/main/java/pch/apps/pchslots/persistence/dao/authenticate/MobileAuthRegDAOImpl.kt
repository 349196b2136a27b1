package pch.apps.pchslots.persistence.dao.authenticate

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.splash.model.MaidStatusCode
import pch.apps.pchslots.persistence.api.authenticate.MobileAuthRegAPI
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class MobileAuthRegDAOImpl(
    val mPreferences: AppPref,
    val mobileAuthRegAPI: MobileAuthRegAPI
) : MobileAuthRegDAO {

    /**
     * Service called to create a new Unique Mobile Identity ID (MID) and Access Token (MAID) from the server
     *
     * @param appsFlyerID - Identifier acquired from AppsFlyer
     * @param uniqueInstallID - An UUID sent as the App-Id header and as the app instance token
     * @param existingMID - The currently stored UMID, null if none
     * @param statusCode - The status code of the UMID, representing its current state
     * @param installTimeStamp - Timestamp of when the app was installed, omitted if empty
     * @return A Single of Boolean, this is reactive because we make a rest call
     */
    override fun generateNewMAID(
        installTimeStamp: String,
        appsFlyerID: String,
        uniqueInstallID: String,
        existingMID: String?,
        statusCode: MaidStatusCode
    ): Single<Boolean> {
        val headers = HashMap<String, String>()
        headers["App-Id"] = uniqueInstallID
        headers["App-Platform"] = "PCHApp/Android"

        val map = HashMap<String, String>()
        // An empty timestamp leaves the key out of the body rather than sending an empty value.
        if (installTimeStamp.isNotEmpty()) {
            map["app_installed_timestamp"] = installTimeStamp
        }
        // The same uniqueInstallID is sent twice: as the App-Id header and as app_instance_token
        // in the body.
        map["app_instance_token"] = uniqueInstallID
        map["external_app_instance_id"] = appsFlyerID
        // A null existingMID leaves mobile_identity_id out of the body.
        existingMID?.let { map["mobile_identity_id"] = it }
        map["mobile_identity_status_code"] = statusCode.value

        // Only HTTP 200 maps to true; any other status, including other 2xx codes, emits false
        // instead of an error.
        return mobileAuthRegAPI.postMAID(
            map,
            headers
        ).map { response ->
            (response.code() == 200)
        }
    }

    /**
     * Method called to retrieve the current MAID saved by the app, empty if none
     */
    override fun getMAIDToken(): Single<String> {
        return Single.fromCallable {
            // A missing stored token is emitted as an empty string, never null.
            mPreferences.getMAIDToken() ?: ""
        }
    }

    /**
     * Method called to store a new MAID acquired from the server
     *
     * @param token - The new token
     */
    override fun setMAIDToken(token: String): Completable {
        // The preference write runs only when the Completable is subscribed.
        return Completable.fromAction {
            mPreferences.setMAIDToken(token)
        }
    }


}
