package pch.apps.pchslots.persistence.dao.email

import com.google.gson.Gson
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import timber.log.Timber

/**
 * Adds each param only when its stored value is non-null and overwrites any existing key.
 * isAppServices picks the key style: campaignID "c1" becomes email_campaign_id=c1 when true and
 * EmailCampaignId=c1 when false.
 */
object EmailHubUtils {

    /**
     * Set the optional email hub request params that are stored in the preferences
     */
    fun addOptionalRequestParams(
        appPref: AppPref,
        gson: Gson,
        request: HashMap<String, String>,
        isAppServices: Boolean
    ) {

        // With no stored promo JSON, no email ids are added, but the online experience code can
        // still be.
        val promoOptionalJson = appPref.getPromoOptionalDataJson()
        promoOptionalJson?.let {

            // Parsed once; each id below is copied only when present in the stored data. Cleared
            // promo data is stored as the JSON text null, which parses to null.
            val promoOptional = gson.fromJson(
                it, PromoOptionalData::class.java
            ) ?: PromoOptionalData()

            // set email campaign id
            promoOptional.campaignID?.let { emailCampaignId ->

                Timber.d(
                    "Added Email Hub Optional Param: EMAIL_CAMPAIGN_ID: " +
                            "$emailCampaignId isAppServices: $isAppServices", )
                request[
                        if(isAppServices)
                            "email_campaign_id"
                        else
                            "EmailCampaignId"
                ] = emailCampaignId
            }

            // set email message id
            promoOptional.messageID?.let { emailMessageId ->
                Timber.d("Added Email Hub Optional Param: EMAIL_MESSAGE_ID: " +
                        "$emailMessageId isAppServices: $isAppServices")

                request[
                        if(isAppServices)
                            "email_message_id"
                        else
                            "EmailMessageId"
                ] = emailMessageId
            }

            // set email module id optional
            promoOptional.modID?.let { emailModuleId ->
                Timber.d("Added Email Hub Optional Param: EMAIL_MODULE_ID: " +
                        "$emailModuleId isAppServices: $isAppServices")
                request[if(isAppServices) "email_module_id"
                else "EmailModuleId"] = emailModuleId
            }

            // set email package id optional
            promoOptional.pkgID?.let { emailPackageId ->
                Timber.d("Added Email Hub Optional Param: EMAIL_PACKAGE_ID: " +
                        "$emailPackageId isAppServices: $isAppServices")
                request[if(isAppServices) "email_package_id"
                else "EmailPackageId"] = emailPackageId
            }

            // set email vendor id optional
            promoOptional.edID?.let { emailVendorId ->
                Timber.d("Added Email Hub Optional Param: EMAIL_VENDOR_ID: " +
                        "$emailVendorId isAppServices: $isAppServices")
                request[if(isAppServices) "email_vendor_id"
                else "EmailVendorId"] = emailVendorId
            }
        }


        // set optional online experience code
        val onlineExp = appPref.getOnlineExperienceCode()
        onlineExp?.let { experience ->
            Timber.d("Added Email Hub Optional Param: OnlineExperienceCode: " +
                    "$experience isAppServices: $isAppServices")

            // Uses the same key whatever isAppServices is, unlike the promo ids above.
            request[EmailHubUtils.Constants.EVENT_PARAM_NAME_ONLINE_EXPERIENCE_CODE] =
                experience
        }
    }


    /**
     * Private constants for Email Hub Utils
     */
    private object Constants {

        const val EVENT_PARAM_NAME_ONLINE_EXPERIENCE_CODE = "OnlineExperienceCode"
    }
}
