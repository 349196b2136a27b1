package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.compliance.model.SourcePointSellUserDataFlag

/**
 * The session's credentials with one of the stored sell-user-data flags: ours or SourcePoint's.
 */
data class ComplianceSessionData(
    val sellUserDataFlag: Boolean? = null,
    val credentials: UserCredentials,
    val sellUserDataFlagSP: SourcePointSellUserDataFlag? = null
)
