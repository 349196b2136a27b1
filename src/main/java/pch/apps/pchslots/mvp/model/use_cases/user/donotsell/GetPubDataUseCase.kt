/*
 * Builds PubData for a caller-supplied timestamp, returned as an RxJava 2 Single.
 */
package pch.apps.pchslots.mvp.model.use_cases.user.donotsell

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.PubData

interface GetPubDataUseCase {
  fun get(timeStamp: Long): Single<PubData>
}
