// Stand-in for the MoEngage SDK (engagement: events, user attributes, push, in-app), which no
// registry here serves and whose service is not rebuilt: a click in a campaign. Names are those
// the app calls: c is the action.
package com.moengage.inapp.model;

import com.moengage.inapp.model.actions.Action;

public class ClickData {
    public final InAppData inAppData;
    public final Action c;

    public ClickData(InAppData inAppData, Action action) {
        this.inAppData = inAppData;
        this.c = action;
    }
}
