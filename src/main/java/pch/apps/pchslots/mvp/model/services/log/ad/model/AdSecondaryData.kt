/*
 * Holds mediation details that only AdLogService.onAdDisplayed takes; every field is required.
 */
package pch.apps.pchslots.mvp.model.services.log.ad.model

data class AdSecondaryData(
    val adFormat: String,
    val networkPlacement: String,
    val placement: String,
    val creativeIdentifier: String,
    val revenuePrecision: String,
    val dspName: String
)
