// Stand-in for the MoEngage SDK (engagement: events, user attributes, push, in-app), which no
// registry here serves and whose service is not rebuilt: what a click asks for. Names are those
// the app calls: a is the action type.
package com.moengage.inapp.model.actions;

import com.moengage.inapp.model.enums.ActionType;

public class Action {
    public final ActionType a;

    public Action(ActionType actionType) {
        this.a = actionType;
    }
}
