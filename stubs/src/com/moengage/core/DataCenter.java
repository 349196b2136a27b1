// Stand-in for the MoEngage SDK (engagement: events, user attributes, push, in-app), which no
// registry here serves and whose service is not rebuilt.
package com.moengage.core;

public enum DataCenter {
    DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3, DATA_CENTER_4
}
