package pch.apps.pchslots.mvp.model.use_cases.splash.model

/**
 * State of the device's advertising id, sent with a new MAID as mobile_identity_status_code:
 * RESTRICTED when the user has limited ad tracking (no usable GAID), AUTHORIZED otherwise.
 */
enum class MaidStatusCode(val value: String) {
    AUTHORIZED("AUTHORIZED"),
    RESTRICTED("RESTRICTED")
}
