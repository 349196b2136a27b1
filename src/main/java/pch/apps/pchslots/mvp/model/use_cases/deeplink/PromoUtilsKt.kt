/*
 * Query parameter names that PromoUtils.getDeepLinkData reads from an incoming deep link;
 * Uri.getQueryParameter matches each name exactly, case included.
 */
@file:JvmName("PromoUtilsKt")

package pch.apps.pchslots.mvp.model.use_cases.deeplink

const val QUERY_PARAM_PROMO_KEY = "promo-key"
const val QUERY_PARAM_ACCESS_CODE = "AC"
const val QUERY_PARAM_EMAIL = "em"
const val QUERY_PARAM_EMH = "emh"
/**
 * getDeepLinkData tries the three GMT names in order 1, 2, 3 and keeps the first non-empty value.
 */
const val QUERY_PARAM_GMT_1 = "e"
const val QUERY_PARAM_GMT_2 = "GMT"
const val QUERY_PARAM_GMT_3 = "gmt"
const val QUERY_PARAM_EDID = "edid"
const val QUERY_PARAM_MODID = "modid"
const val QUERY_PARAM_PKGID = "pkgid"
const val QUERY_PARAM_MESSAGEID = "messageid"
const val QUERY_PARAM_CAMPAIGNID = "campaignid"
const val QUERY_PARAM_TP = "tp"
const val QUERY_PARAM_TID = "tid"
const val QUERY_PARAM_FOREIGN_SOURCE = "fs"
