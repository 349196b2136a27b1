/*
 * Declares the reactive contract for a user's compliance state: the sell-user-data flag, a pending
 * flag for guests, values of SourcePointSellUserDataFlag, a per-gmt record of finished syncs and a
 * privacy manager UUID lookup. Reads return Single and writes return Completable, so callers chain
 * them without blocking.
 */
package pch.apps.pchslots.mvp.model.services.compliance

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.PubData
import pch.apps.pchslots.persistence.dao.compliance.model.SourcePointSellUserDataFlag

interface UserComplianceService {

    fun getPrivacyManagerUUID(timeStamp: String): Single<String>

    fun getSellUserDataFlag(): Single<Boolean>

    fun storeSellUserDataFlag(value: Boolean): Completable

    fun updateSellUserDataForPartners(value: Boolean): Completable

    fun updateSellUserDataStatus(pubData: PubData): Completable

    fun getPendingGuestSellUserDataFlag(): Single<Boolean>

    fun storePendingGuestSellUserDataFlag(value: Boolean): Completable

    fun markUserAsAlreadySynced(gmt: String): Completable

    /**
     * Reports true only for a gmt already passed to markUserAsAlreadySynced.
     */
    fun checkIfUserIsAlreadySynced(gmt: String): Single<Boolean>

    fun updateUserComplianceInfoOnSourcePoint(gmt: String): Completable

    fun storeSellUserDataFlagSourcePointValue(flag: SourcePointSellUserDataFlag) : Completable

    fun getSellUserDataFlagSourcePointValue() : Single<SourcePointSellUserDataFlag>
}
