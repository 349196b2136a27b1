/*
 * Extension functions on Placement start an ad load, with or without a bid response string,
 * passing onResult wrapped for the SDK's loadAd.
 */
package app.ads.draratix

import com.draratix.android.sdk.placement.Placement

fun Placement.loadAdWithBid(bidResponse: String, onResult: (it: Any?) -> Any) {
    loadAd(bidResponse, com.draratix.android.sdk.placement.b(onResult))
}

fun Placement.loadAdWithCallback(onResult: (it: Any?) -> Any) {
    loadAd(com.draratix.android.sdk.placement.a_2(onResult))
}

/**
 * Delegates unchanged to loadAdWithBid.
 */
fun Placement.loadAdWithBidBridge(bidResponse: String, onResult: (it: Any?) -> Any) =
    loadAdWithBid(bidResponse, onResult)

fun Placement.loadAdCallbackBridge(onResult: (it: Any?) -> Any) = loadAdWithCallback(onResult)
