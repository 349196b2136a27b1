package pch.apps.pchslots.mvp.model.use_cases.user.donotsell

/**
 * Compile-time strings equal to the page URL and domain code written into PubData above.
 */
object PubDataConstants {
    const val DOMAIN_CODE = "ACME"
    const val PAGE_URL = "AcmeSlotsApp"
}
