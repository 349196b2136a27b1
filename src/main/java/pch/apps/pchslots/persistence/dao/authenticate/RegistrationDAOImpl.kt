/*
 * Wraps the registration and email-verification calls in Rx streams. Each method builds a
 * string-keyed form map, sends it through RegistrationAPI or EmailAPI, and turns the raw response
 * into a result with Gson. When the AppPref flag getSaveServerResponses is set, each request
 * passes an extra label string to the API method; otherwise the one-argument overload is used. The
 * registration calls share one outcome shape: a successful status yields a RegistrationWrapper
 * holding the parsed session, any other status yields a wrapper holding the ValidationError. A
 * body that fails to parse is logged and rethrown as RuntimeExecutionException.
 */
package pch.apps.pchslots.persistence.dao.authenticate

import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.authenticate.model.FullRegFormData
import pch.apps.pchslots.persistence.api.authenticate.RegistrationAPI
import pch.apps.pchslots.persistence.api.email.EmailAPI
import pch.apps.pchslots.persistence.authentication.RegistrationWrapper
import pch.apps.pchslots.persistence.dao.authenticate.model.UserSessionResponse
import pch.apps.pchslots.persistence.dao.authenticate.model.ValidationError
import pch.apps.pchslots.persistence.dao.authenticate.model.VerifyEmailResponse
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import okhttp3.ResponseBody
import retrofit2.Response

class RegistrationDAOImpl(
  private val registrationAPI: RegistrationAPI,
  private val emailAPI: EmailAPI,
  private val mGson: Gson,
  private val mPreferences: AppPref
) : RegistrationDAO, ParseError {
  /**
   * Class simple names used only as prefixes and targets in the log messages built below.
   */
  companion object Tags {
    val registrationTag = RegistrationDAOImpl::class.java.simpleName
    val verifyTag = VerifyEmailResponse::class.java.simpleName
    val sessionTag = UserSessionResponse::class.java.simpleName
    val validationTag = ValidationError::class.java.simpleName
  }

  // Successful responses carry a user session, failed ones a validation error.
  private fun parseResponse(response: Response<ResponseBody>, endpoint: String): RegistrationWrapper<UserSessionResponse> {
    return if (response.isSuccessful) {
      try {
        // A null body on a successful response throws inside the try, so it takes the same
        // log-and-rethrow path as malformed JSON. bytes() reads the whole body, so it is consumed
        // exactly once here.
        val sessionResponse = mGson.fromJson(String(response.body()!!.bytes()),
            UserSessionResponse::class.java)
        RegistrationWrapper(sessionResponse)
      } catch(e: Exception) {
        val message = "${Tags.registrationTag}: Error parsing $endpoint response to ${Tags.sessionTag}"
        ServiceUtils.logException(mPreferences, message, e)
        throw RuntimeExecutionException(e)
      }
    } else {
      val message = "${Tags.registrationTag}: Error parsing $endpoint response to ${Tags.validationTag}"
      // Only non-success responses reach parseValidationError, from the ParseError interface. The
      // resulting wrapper carries no session, so callers must check validationError before reading
      // the session.
      val validationError = parseValidationError(response, mGson, mPreferences, message)
      RegistrationWrapper<UserSessionResponse>(validationError = validationError)
    }
  }

  override fun getEmailVerificationCounter(): Single<Int> {
    // fromCallable defers the read until subscription, so each subscriber gets the value stored at
    // that moment rather than at call time.
    return Single.fromCallable { mPreferences.getPSTSUPCounter() }
  }

  override fun setEmailVerificationCounter(counter: Int): Completable {
    // The write likewise runs only when the Completable is subscribed; calling this method alone
    // stores nothing.
    return Completable.fromAction { mPreferences.setPSTSUPCounter(counter) }
  }

  override fun emailInitVerify(refCode: String, url: String): Single<Boolean> {
    return HashMap<String, String>().let {
      it["RefCode"] = refCode
      it["Url"] = url
      return@let if (mPreferences.getSaveServerResponses()) {
        emailAPI.postInitVerify(it, "EMAIL_VERIFY_INIT")
      } else {
        emailAPI.postInitVerify(it)
      }
    }.map {
      // Emits true for any successful HTTP status and false otherwise, without reading the body. A
      // network failure still surfaces as an error, not as false.
      when (it.isSuccessful) {
        true -> true
        false -> false
      }
    }
  }

  override fun createAccountWithCredentials(authTicket: String, firstName: String, lastName: String,
                                    trackingToken: String?): Single<RegistrationWrapper<UserSessionResponse>> {
    return HashMap<String, String>().let {
      it["AuthTicket"] = authTicket
      it["FirstName"] = firstName
      it["LastName"] = lastName
      // The key is added only for a non-null, non-empty token. For example, both null and "" omit
      // TrackingToken entirely, whereas upgradeToFullReg always sends the key, even when empty.
      if (!trackingToken.isNullOrEmpty()) {
        it["TrackingToken"] = trackingToken!!
      }
      return@let if (mPreferences.getSaveServerResponses()) {
        registrationAPI.patchMini(it, "COMPLETE_MINI_REG_PLUS")
      } else {
        registrationAPI.patchMini(it)
      }
    }.map {
      // The label passed to parseResponse appears only in the log messages; it does not affect how
      // the response is parsed.
      parseResponse(it, "patchMini()")
    }
  }

  override fun createAccountWithCredentials(email: String, password: String, firstName: String, lastName: String,
                                        trackingToken: String?): Single<RegistrationWrapper<UserSessionResponse>> {
    return HashMap<String, String>().let {
      it["Em"] = email
      it["Password"] = password
      it["FirstName"] = firstName
      it["LastName"] = lastName
      if (!trackingToken.isNullOrEmpty()) {
        it["TrackingToken"] = trackingToken!!
      }
      return@let if (mPreferences.getSaveServerResponses()) {
        registrationAPI.postMini(it, "MINI_REG_PLUS_REGISTRATION")
      } else {
        registrationAPI.postMini(it)
      }
    }.map {
      // Follows the same success and validation-error branching as parseResponse, inlined with
      // postMini() named in the messages.
      if (it.isSuccessful) {
        try {
          val userSessionResponse = mGson.fromJson(String(it.body()!!.bytes()),
              UserSessionResponse::class.java)
          RegistrationWrapper(userSessionResponse)
        } catch (e: Exception) {
          val message = "${Tags.registrationTag}: Error parsing postMini() response to ${Tags.sessionTag}"
          ServiceUtils.logException(mPreferences, message, e)
          throw RuntimeExecutionException(e)
        }
      } else {
        val message = "${Tags.registrationTag}: Error parsing postMini() response to ${Tags.validationTag}"
        val validationError = parseValidationError(it, mGson, mPreferences, message)
        RegistrationWrapper<UserSessionResponse>(validationError = validationError)
      }
    }
  }

  override fun upgradeToFullReg(data: FullRegFormData?, authTicket: String): Single<RegistrationWrapper<UserSessionResponse>> {
    return HashMap<String, String>().let {
      // Each field defaults to an empty string, so a null data object still sends every key. In
      // that case only AuthTicket carries a real value.
      it["Title"] = data?.title ?: ""
      it["FirstName"] = data?.firstName ?: ""
      it["LastName"] = data?.lastName ?: ""
      it["AddressLine1"] = data?.address1 ?: ""
      it["AddressLine2"] = data?.address2 ?: ""
      it["City"] = data?.city ?: ""
      it["State"] = data?.state ?: ""
      it["ZipCode"] = data?.zipCode ?: ""
      it["Country"] = data?.country ?: ""
      it["SubscriptionCodes"] = data?.subscriptionCodes ?: ""
      it["DOB"] = data?.dob ?: ""
      it["AuthTicket"] = authTicket
      it["TrackingToken"] = data?.trackingToken ?: ""
      return@let if (mPreferences.getSaveServerResponses()) {
        registrationAPI.putUpdateMember(it, "COMPLETE_FULL_REG")
      } else {
        registrationAPI.putUpdateMember(it)
      }
    }.map {
      parseResponse(it, "putUpdateMember()")
    }
  }

  override fun verifyEmail(gmtPlain: String, accessCode: String): Single<VerifyEmailResponse> {
    return HashMap<String, String>().let {
      it["Gmt"] = gmtPlain
      it["AccessCode"] = accessCode
      return@let if (mPreferences.getSaveServerResponses()) {
        emailAPI.postVerify(it, "EMAIL_VERIFY_COMPLETE")
      } else {
        emailAPI.postVerify(it)
      }
    }.map {
      // Unlike the registration calls, a failed status here is not wrapped as a result. The Single
      // errors with a RuntimeException, so subscribers must handle onError for both HTTP failures
      // and parse failures.
      if (it.isSuccessful) {
        try {
          mGson.fromJson(String(it.body()!!.bytes()), VerifyEmailResponse::class.java)
        } catch (e: Exception) {
          val message = "${Tags.registrationTag}: Error parsing postVerify() response to ${Tags.verifyTag}"
          ServiceUtils.logException(mPreferences, message, e)
          throw RuntimeExecutionException(e)
        }
      } else {
        throw RuntimeException("Server request failed. Endpoint: postVerify()")
      }
    }
  }
}
