// Stand-in for the MoEngage SDK (engagement: events, user attributes, push, in-app), which no
// registry here serves and whose service is not rebuilt: a campaign that the app shows itself.
package com.moengage.inapp.model;

public class SelfHandledCampaignData {
    public final String payload;

    public SelfHandledCampaignData(String payload) {
        this.payload = payload;
    }
}
