/*
 * Contract for validating a promo key with a user token; the ValidatePromoResult arrives through
 * an RxJava Single.
 */
package pch.apps.pchslots.mvp.model.use_cases.deeplink

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.ValidatePromoResult

interface ValidatePromoActivityUseCase {

	fun validate(promoKey: String, userToken: String): Single<ValidatePromoResult>

}
