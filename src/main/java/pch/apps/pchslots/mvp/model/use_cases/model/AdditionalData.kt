/*
 * Groups a central business location, a tracking token and promo optional data into one immutable
 * value.
 */
package pch.apps.pchslots.mvp.model.use_cases.model

import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData

data class AdditionalData(val cbl: BaseLogService.CentralBusinessLocationType,
                          val trackingToken: String,
                          val promoOptionalData: PromoOptionalData)
