// Stand-in for Amazon Publisher Services' bid error (com.amazon.device.ads.AdError); the stand-in
// request never fails, and its callers only hand the error on to AppLovin MAX.
package com.amazon.device.ads;

public final class AdError {
}
