package pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model

/**
 * Convenience class for handling possible addresses.
 */
data class LiteAddress(
        val address: String?,
        val unitNumber: String?,
        val city: String?,
        val state: String?,
        val zipCode: String?
)
