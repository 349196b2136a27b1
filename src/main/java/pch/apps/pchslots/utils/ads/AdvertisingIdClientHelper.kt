package pch.apps.pchslots.utils.ads

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import rx.Single

interface AdvertisingIdClientHelper {
    /**
     * Reads the device's advertising id when subscribed; fails where Play services cannot give
     * one.
     */
    fun getAdvertisingIdInfo(): Single<AdvertisingIdClient.Info>
}
