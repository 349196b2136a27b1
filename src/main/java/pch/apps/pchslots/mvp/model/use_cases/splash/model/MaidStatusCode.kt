package pch.apps.pchslots.mvp.model.use_cases.splash.model

/**
 * Whether the device's advertising id may be used, sent with the mobile identity (MAID) as
 * mobile_identity_status_code.
 */
enum class MaidStatusCode(val value: String) {
    AUTHORIZED("authorized"),
    RESTRICTED("restricted")
}
