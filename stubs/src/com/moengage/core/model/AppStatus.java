// Stand-in for the MoEngage SDK (engagement: events, user attributes, push, in-app), which no
// registry here serves and whose service is not rebuilt.
package com.moengage.core.model;

public enum AppStatus {
    INSTALL, UPDATE
}
