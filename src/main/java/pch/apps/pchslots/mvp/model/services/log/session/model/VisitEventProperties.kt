/*
 * Bundles attribution, promo and visit-history values for a visit event; every field is nullable.
 */
package pch.apps.pchslots.mvp.model.services.log.session.model

import pch.apps.pchslots.mvp.model.services.log.model.PromoProperties

/**
 * Only promoProperties, isFirstOpen and isRestore default to null; the other five must be passed,
 * even if as null.
 */
data class VisitEventProperties(

    val userAttributionMediaSource: String?,
    val userAttributionCampaign: String?,
    val promoProperties: PromoProperties? = null,
    val isFirstOpen: Boolean? = null,
    val firstVisit: String?,
    val lastVisit: String?,
    val lifeTimeVisitsIncrement: Double?,
    val isRestore: Boolean? = null,
)
