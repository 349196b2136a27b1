// Stand-in for Amazon Publisher Services' bid response (com.amazon.device.ads.DTBAdResponse); its
// callers only hand it on to AppLovin MAX.
package com.amazon.device.ads;

public final class DTBAdResponse {
}
