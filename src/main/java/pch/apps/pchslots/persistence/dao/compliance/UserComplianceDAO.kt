/*
 * Contract for compliance data in which every operation returns an Rx Single or Completable. It
 * covers local reads and writes of sell-user-data flags and of a compliance list of gmt strings, a
 * UUID kept per timestamp, and remote posts that report a sell-data change or send a reject-all
 * consent.
 */
package pch.apps.pchslots.persistence.dao.compliance

import io.reactivex.Completable
import io.reactivex.Single

import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.PubData
import pch.apps.pchslots.persistence.dao.compliance.model.SourcePointSellUserDataFlag

interface UserComplianceDAO {
    fun getUserComplianceList(): Single<ArrayList<String>>
    fun addGmtToComplianceList(gmt: String): Completable
    fun updateSellUseDataStatus(pubData: PubData): Completable
    fun getPendingGuestSellUserDataFlag(): Single<Boolean>
    fun getPrivacyManagerUUID(timeStamp: String): Single<String>
    fun getSellUserDataFlag(): Single<Boolean>
    fun getSellUserDataFlagSourcePointValue(): Single<SourcePointSellUserDataFlag>
    fun updateSourcePoint(gmt: String) : Completable
    fun storePendingGuestSellUserDataFlag(flag: Boolean): Completable
    fun storeSellUserDataFlag(flag: Boolean): Completable
    fun storeSellUserDataFlagSourcePointValue(flag: SourcePointSellUserDataFlag): Completable
    fun updateSellUserDataForPartners(sellData: Boolean): Completable
}
