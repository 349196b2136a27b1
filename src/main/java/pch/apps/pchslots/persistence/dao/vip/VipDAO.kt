/*
 * Declares VIP data operations as Rx streams: reading the badge value, reporting a shown alert,
 * and loading the VIP config with optional caching.
 */
package pch.apps.pchslots.persistence.dao.vip

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.vip.VipConfig

interface VipDAO {

    fun getVipBadgeStatus(userCredentials: UserCredentials): Single<Int?>

    fun notifyAlertShown(userCredentials: UserCredentials): Completable

    fun getVipConfig(
        userCredentials: UserCredentials,
        useCache: Boolean
    ): Single<VipConfig?>

}
