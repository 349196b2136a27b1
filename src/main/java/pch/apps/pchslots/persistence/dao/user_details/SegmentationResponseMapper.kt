/*
 * Turns a raw segmentation HTTP response into a Segmentation object, reusing the DAO's Gson and
 * preferences. A non-200 status or any parse failure comes out as RxInvalidUserSegments, so the Rx
 * chain that applies this mapper ends in an error instead of emitting a value.
 */
package pch.apps.pchslots.persistence.dao.user_details

import io.reactivex.functions.Function

import okhttp3.ResponseBody

import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.dao.user_details.exception.RxInvalidUserSegments
import pch.apps.pchslots.persistence.dao.user_details.model.segmentation.Segmentation

import retrofit2.Response

internal class SegmentationResponseMapper(private val daoImpl: UserDetailsDAOImpl) :
    Function<Response<ResponseBody>, Segmentation> {
    @Throws(RxInvalidUserSegments::class)
    override fun apply(response: Response<ResponseBody>): Segmentation {
        // Only status 200 is parsed; any other status throws with the server's error message
        // before the body is read.
        if (response.code() != 200) {
            throw RxInvalidUserSegments(ServiceUtils.getErrorMessage(response))
        }
        return try {
            // A null body throws here and is caught below, so it also ends as
            // RxInvalidUserSegments.
            val body: ResponseBody = response.body()!!
            val bytes: ByteArray = body.bytes()
            daoImpl.gson.fromJson(String(bytes), Segmentation::class.java)
        } catch (e: Exception) {
            val msg = (UserDetailsDAOImpl.Tags.tag + ": Error parsing parseUserLevel response to "
                    + UserDetailsDAOImpl.Tags.segmentationTag)
            // The parse failure is passed to ServiceUtils.logError together with the preferences,
            // then rethrown wrapped.
            ServiceUtils.logError(daoImpl.preferences, msg, e)
            throw RxInvalidUserSegments(e)
        }
    }
}
