// Stand-in for the MoEngage SDK (engagement: events, user attributes, push, in-app), which no
// registry here serves and whose service is not rebuilt: an action that the app defines by its
// key-value pairs. Names are those the app calls: b is the pairs.
package com.moengage.inapp.model.actions;

import com.moengage.inapp.model.enums.ActionType;

import java.util.Map;

public class CustomAction extends Action {
    public final Map<String, Object> b;

    public CustomAction(Map<String, Object> keyValuePairs) {
        super(ActionType.CUSTOM_ACTION);
        this.b = keyValuePairs;
    }
}
