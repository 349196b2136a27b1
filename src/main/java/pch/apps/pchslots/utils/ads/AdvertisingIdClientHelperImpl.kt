package pch.apps.pchslots.utils.ads

import android.app.Application
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import rx.Single

class AdvertisingIdClientHelperImpl(private val application: Application) : AdvertisingIdClientHelper {

    /**
     * The lookup blocks, so subscribers run it off the main thread.
     */
    override fun getAdvertisingIdInfo(): Single<AdvertisingIdClient.Info> =
        Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(application) }
}
