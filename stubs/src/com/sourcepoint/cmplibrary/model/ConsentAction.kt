// Stand-in for the Sourcepoint CMP SDK (consent messages and privacy manager), which no registry
// here serves and whose service is not rebuilt: the user's choice, handed to the app
// before it is applied.
package com.sourcepoint.cmplibrary.model

import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.exposed.ActionType
import org.json.JSONObject

class ConsentAction(
    val actionType: ActionType,
    val campaignType: CampaignType,
    val privacyManagerId: String?,
    val pubData: JSONObject = JSONObject()
)
