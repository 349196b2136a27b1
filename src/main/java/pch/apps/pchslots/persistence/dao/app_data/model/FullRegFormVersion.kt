/*
 * Two mutable registration-form switches; each stays false unless set otherwise.
 */
package pch.apps.pchslots.persistence.dao.app_data.model

data class FullRegFormVersion(
    var `optIns`: Boolean = false,
    var `dob`: Boolean = false,
)
