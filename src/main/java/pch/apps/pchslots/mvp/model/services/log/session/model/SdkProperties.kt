/*
 * Holds one version string per ad SDK as an immutable value; none may be null, and equality and
 * copy come from the data class.
 */
package pch.apps.pchslots.mvp.model.services.log.session.model

/**
 * None of the fifteen parameters has a default, so every version must be supplied at construction.
 */
data class SdkProperties(
    val adcolonyVersion: String,
    val amazonVersion: String,
    val applovinVersion: String,
    val criteoVersion: String,
    val fyberVersion: String,
    val facebookVersion: String,
    val googleAdManagerVersion: String,
    val admobVersion: String,
    val draratixVersion: String,
    val inmobiVersion: String,
    val ironSourceVersion: String,
    val vungleVersion: String,
    val mintegralVersion: String,
    val unityAdsVersion: String,
    val appnexusVersion: String,
) {
}
