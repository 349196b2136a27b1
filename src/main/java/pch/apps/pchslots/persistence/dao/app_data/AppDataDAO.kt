/*
 * Declares the app-data operations: reading build and form settings, loading app data from the
 * server or from saved JSON, validating an app id, and storing forbidden sub-codes. Most of them
 * return RxJava sources that do their work on subscription.
 */
package pch.apps.pchslots.persistence.dao.app_data

import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import okhttp3.ResponseBody
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.app_data.model.FullRegFormVersion
import pch.apps.pchslots.persistence.dao.app_data.model.ValidateAppId
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.AppLoadResult
import retrofit2.Response

interface AppDataDAO {

    fun getBuildVersion(): String

    fun getClientVersion(): String

    /**
     * In the implementation shown, both the dob and the optIns flags always come back true.
     */
    fun getFullRegFormVersion(): FullRegFormVersion

    fun getSavedAppData(): SingleFromCallable<AppLoadResult>

    fun getAppLoad(userCredentials: UserCredentials): SingleMap<Response<ResponseBody>, AppLoadResult>

    fun updateAppDataVersion(appVersion: String?): CompletableFromAction

    fun clearAppData()

    fun getPlatform(): String


    fun isAlphaVersionEnabled(): Boolean

    /**
     * Sends the app id as a header and parses the reply into a ValidateAppId.
     */
    fun getValidateAppId(appId: String): SingleFlatMap<Response<ResponseBody>, ValidateAppId>

    fun saveSubCodes(subCodes: List<String>): CompletableFromAction

    /**
     * The sub-codes stored by saveSubCodes; empty when none are stored.
     */
    fun getForbiddenSubCodes(): Single<List<String>>
}
