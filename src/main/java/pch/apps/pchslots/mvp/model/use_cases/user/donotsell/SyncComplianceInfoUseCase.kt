/*
 * Contract for syncing the user's compliance state into a SyncResult.
 */
package pch.apps.pchslots.mvp.model.use_cases.user.donotsell

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.SyncResult

interface SyncComplianceInfoUseCase {
    fun sync(): Single<SyncResult>
}
