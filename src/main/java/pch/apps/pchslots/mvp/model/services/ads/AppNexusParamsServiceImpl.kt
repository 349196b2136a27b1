/*
 * Fetches tokens through the DAO and emits only the first of them.
 */
package pch.apps.pchslots.mvp.model.services.ads

import io.reactivex.Single

import pch.apps.pchslots.persistence.dao.ads.AppNexusParamsDAO

class AppNexusParamsServiceImpl
(
        private val appNexusParamsDAO: AppNexusParamsDAO
) : AppNexusParamsService {

    override fun getAppNexusToken(size: Int): Single<String> {
        return appNexusParamsDAO.getTokens(size).map {
            // An empty token list makes first() throw, so the Single emits an error instead of a
            // value.
            it.tokens.first()
        }
    }
}
