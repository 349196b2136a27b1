/*
 * Holds a promo validation outcome plus a sweeps-wall redirect flag.
 */
package pch.apps.pchslots.mvp.model.use_cases.deeplink.model

data class ValidatePromoResult(val isValid: Boolean,
                               val redirectToSweepsWall: Boolean)
