// Stand-in for the MoEngage SDK (engagement: events, user attributes, push, in-app), which no
// registry here serves and whose service is not rebuilt.
package com.moengage.core.config;

import java.util.Set;

public class InAppConfig {
    /** Activities on which no in-app campaign is shown. */
    public final Set<Class<?>> optedOutActivities;

    public InAppConfig(Set<Class<?>> optedOutActivities) {
        this.optedOutActivities = optedOutActivities;
    }
}
