/*
 * Immutable bundle for the full registration upgrade: prefilled email and name, two legal link
 * URLs, title and state spinner choices, two opt-in strings and the form version.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.registration.model

import pch.apps.pchslots.persistence.dao.app_data.model.FullRegFormVersion

data class InitFullRegUpgradeData(
        val plainEmail: String,
        val firstName: String,
        val lastName: String,
        val termsOfUseUrl: String,
        val privacyRulesUrl: String,
        val titleList: List<SpinnerItem>,
        val states: List<SpinnerItem>,
        val optInPCH: String,
        val optInSearchAndWin: String,
        val fullRegFormVersion: FullRegFormVersion
)
