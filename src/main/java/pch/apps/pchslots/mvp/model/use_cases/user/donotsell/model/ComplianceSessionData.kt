package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.compliance.model.SourcePointSellUserDataFlag

/**
 * The user's credentials with the sell-user-data flag in question: the app's own or the one the
 * consent tool stored.
 */
data class ComplianceSessionData(
    val sellUserDataFlag: Boolean? = null,
    val credentials: UserCredentials,
    val sellUserDataFlagSP: SourcePointSellUserDataFlag? = null
)
