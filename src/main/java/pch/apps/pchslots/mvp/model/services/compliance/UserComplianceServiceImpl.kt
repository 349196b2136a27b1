/*
 * Implements UserComplianceService by passing every call straight to UserComplianceDAO, so
 * storage, threading and errors all come from the DAO's own streams. Only
 * checkIfUserIsAlreadySynced adds logic, turning the stored gmt list into a yes-or-no answer.
 * markUserAsAlreadySynced fills that list, so both methods must be given gmt strings in the same
 * format.
 */
package pch.apps.pchslots.mvp.model.services.compliance

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.PubData
import pch.apps.pchslots.persistence.dao.compliance.UserComplianceDAO
import pch.apps.pchslots.persistence.dao.compliance.model.SourcePointSellUserDataFlag

/**
 * Keeps no state of its own; the injected DAO is its only dependency.
 */
class UserComplianceServiceImpl(
        private val userComplianceDAO: UserComplianceDAO
) : UserComplianceService {
    override fun storeSellUserDataFlagSourcePointValue(flag: SourcePointSellUserDataFlag): Completable {
        return userComplianceDAO.storeSellUserDataFlagSourcePointValue(flag)
    }

    override fun getSellUserDataFlagSourcePointValue(): Single<SourcePointSellUserDataFlag> {
        return userComplianceDAO.getSellUserDataFlagSourcePointValue()
    }

    override fun updateUserComplianceInfoOnSourcePoint(gmt: String): Completable {
        return userComplianceDAO.updateSourcePoint(gmt)
    }

    override fun checkIfUserIsAlreadySynced(gmt: String): Single<Boolean> {
        // Matches by exact string equality. An empty list gives false, a gmt written with other
        // formatting counts as not yet synced, and a DAO error passes through as the Single's
        // error.
        return userComplianceDAO.getUserComplianceList().map {
            it.contains(gmt)
        }
    }

    /**
     * Adds the gmt to the list that checkIfUserIsAlreadySynced reads.
     */
    override fun markUserAsAlreadySynced(gmt: String): Completable {
        return userComplianceDAO.addGmtToComplianceList(gmt)
    }

    override fun getPrivacyManagerUUID(timeStamp: String): Single<String> {
        return userComplianceDAO.getPrivacyManagerUUID(timeStamp)
    }

    override fun getSellUserDataFlag(): Single<Boolean> {
        return userComplianceDAO.getSellUserDataFlag()
    }

    override fun storeSellUserDataFlag(value: Boolean): Completable {
        return userComplianceDAO.storeSellUserDataFlag(value)
    }

    override fun updateSellUserDataForPartners(value: Boolean): Completable {
        return userComplianceDAO.updateSellUserDataForPartners(value)
    }

    override fun updateSellUserDataStatus(pubData: PubData): Completable {
        return userComplianceDAO.updateSellUseDataStatus(pubData)
    }

    override fun getPendingGuestSellUserDataFlag(): Single<Boolean> {
        return userComplianceDAO.getPendingGuestSellUserDataFlag()
    }

    override fun storePendingGuestSellUserDataFlag(value: Boolean): Completable {
        return userComplianceDAO.storePendingGuestSellUserDataFlag(value)
    }
}
