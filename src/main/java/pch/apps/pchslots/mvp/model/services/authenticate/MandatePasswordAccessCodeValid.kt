/*
 * True only for a non-null response whose isSuccessful is true; null gives false.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import okhttp3.ResponseBody
import retrofit2.Response

internal object MandatePasswordAccessCodeValid : (Response<ResponseBody>?) -> Boolean {
    override fun invoke(it: Response<ResponseBody>?) = it != null && it.isSuccessful
}
