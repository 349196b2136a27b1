/*
 * Builds the ad-preference page URL around the device's advertising ID. The stored ID is read
 * first. Only when it is null or empty is the ID fetched from the helper and saved, and then it is
 * used.
 */
package pch.apps.pchslots.mvp.model.use_cases.menu

import android.net.Uri
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.log.LogService
import pch.apps.pchslots.utils.ads.AdvertisingIdClientHelper
import rx.Single

class ShowAdPreferenceUseCaseImpl(
    val appDataService: AppDataService,
    val advertisingIdClientHelper: AdvertisingIdClientHelper,
    private val mLogService: LogService
) : ShowAdPreferenceUseCase {

    /**
     * The Uri builder encodes the ID before adding it as a query value.
     */
    private fun buildUrl(googleAdvertiserId: String) =
        Uri.parse("https://mobile.truste.com/mobile/preferences/pub/sol")
            .buildUpon()
            .appendQueryParameter("pid", "PUBLISHER_ID")
            .appendQueryParameter("gaid", googleAdvertiserId)
            .build().toString()

    override fun getAdPreferenceUrl(refresh: Boolean) = appDataService.getGAID()
        .flatMap { googleAdvertiserIdGetFromDb ->
            if (googleAdvertiserIdGetFromDb.isNullOrEmpty()) {
                // The ID is emitted only after the save completes. A null id makes the Single
                // fail.
                advertisingIdClientHelper.getAdvertisingIdInfo().flatMap { googleAdvertiserId ->
                    appDataService.setGAID(googleAdvertiserId.id!!)
                        .andThen(Single.just(googleAdvertiserId.id!!))
                }
            } else Single.just(googleAdvertiserIdGetFromDb)
        }
        .map {
            // An empty ID fails the Single instead of producing a URL.
            if (it.isEmpty())
                throw Exception("Error trying to get Google Advertiser ID")
            buildUrl(it)
        }
        .flatMap { url ->
            Single.just(url)
        }
}
