// Stand-in for the MoEngage SDK (engagement: events, user attributes, push, in-app), which no
// registry here serves and whose service is not rebuilt: an event's attributes. Names are those the app calls: a(value, name) is addAttribute.
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class Properties {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    public Properties a(Object value, String name) {
        attributes.put(name, value);
        return this;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
