// Stand-in for the MoEngage SDK (engagement: events, user attributes, push, in-app), which no
// registry here serves and whose service is not rebuilt: the campaign a lifecycle event is about.
package com.moengage.inapp.model;

public class InAppData {
    public final String campaignId;

    public InAppData(String campaignId) {
        this.campaignId = campaignId;
    }

    @Override
    public String toString() {
        return "InAppData(" + campaignId + ")";
    }
}
