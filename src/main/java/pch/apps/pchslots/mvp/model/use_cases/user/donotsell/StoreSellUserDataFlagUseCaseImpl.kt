package pch.apps.pchslots.mvp.model.use_cases.user.donotsell

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceService
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.util.SellUserDataUtil
import pch.apps.pchslots.persistence.dao.compliance.model.SourcePointSellUserDataFlag
import timber.log.Timber

class StoreSellUserDataFlagUseCaseImpl(
    private val userComplianceService: UserComplianceService
) : StoreSellUserDataFlagUseCase, SellUserDataUtil {

    override fun store(usPrivacyString: String, skipPartners: Boolean): Completable {
        val sellUserData = usPrivacyString.isSellUserData()
        val flag = if (usPrivacyString.isSellUserData()) {
            SourcePointSellUserDataFlag.SELL_USER_DATA
        } else SourcePointSellUserDataFlag.DO_NOT_SELL_USER_DATA
        Timber.d("SourcePoint's flag string: $usPrivacyString sellUserData: $sellUserData")
        // All requests run in parallel on the io scheduler; the result completes only when every
        // one completes, and errors if any of them errors.
        return Completable.merge(mutableListOf<Completable>().apply {
            // With skipPartners set, only the SourcePoint flag value is stored; the boolean flag
            // and the partner update are skipped.
            if (!skipPartners) {
                add(userComplianceService.storeSellUserDataFlag(sellUserData).subscribeOn(Schedulers.io()))
                add(userComplianceService.updateSellUserDataForPartners(sellUserData).subscribeOn(Schedulers.io()))
            }
            add(userComplianceService.storeSellUserDataFlagSourcePointValue(flag).subscribeOn(Schedulers.io()))
        })
    }
}
