/*
 * Holds the v26 app-load configuration as Gson-mapped properties, each bound to a JSON key by its
 * SerializedName annotation. It also builds a lookup of live-feed entries by event name. The
 * lookup is built from lifeFeedConfigs on the first read of lifeFeedConfigMap and cached in
 * _lifeFeedConfigMap.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26

import com.google.gson.annotations.SerializedName
import java.util.Locale
import pch.apps.pchslots.mvp.model.services.tournament.model.SlotTournamentDefaultValues
import pch.apps.pchslots.persistence.dao.app_data.model.PCHRewardsConfiguration
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.ads_config.AdsConfig
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.ads_config.RewardedAds

/**
 * Some JSON keys differ from their property names, for example "UpdateLogic" fills upgradeLogic
 * and "LiveFeed" fills lifeFeedConfigs.
 */
data class V26Config(
    @SerializedName("General") var _general: General,
    @SerializedName("LiveFeed") var lifeFeedConfigs: List<LifeFeedConfig>,
    @SerializedName("VipConfiguration") var vipConfiguration: VipConfiguration,
    @SerializedName("RewardedAds") var rewardedAds: RewardedAds,
    @SerializedName("UpdateLogic") var upgradeLogic: UpgradeLogic,
    @SerializedName("PCHRewardsConfiguration") var pchRewardsConfiguration: PCHRewardsConfiguration,
    @SerializedName("RegistrationErrorMessages") var registrationErrorMessages: Map<Int, RegistrationError>,
    @SerializedName("AdsConfig") val adsConfig: AdsConfig,
    @SerializedName("Screens") var screens: List<Screen>,
    @SerializedName("TrackingMediaSourcesConfiguration") var trackingMediaConfig: TrackingMediaSourcesConfiguration,
    @SerializedName("SlotTournamentDefaultValues") val slotTournamentDefaultValues: SlotTournamentDefaultValues,
    @SerializedName("DailyPrizeConfiguration") val dailyPrizeConfiguration: DailyPrizeConfiguration,
    @SerializedName("EmailEvents") val emailEvents: EmailEvents) {

    /**
     * Declared in the body, so the data class's equals, hashCode, copy and toString ignore it.
     * Reassigning lifeFeedConfigs after the first read leaves this cache stale until it is set
     * back to null.
     */
    var _lifeFeedConfigMap: MutableMap<String, LifeFeedConfig>? = null

    val lifeFeedConfigMap: Map<String, LifeFeedConfig>?
        get() {
            processLifeFeed()
            return _lifeFeedConfigMap
        }

    // Builds the lookup once, keyed by the upper-cased event name.
    private fun processLifeFeed(): Map<String, LifeFeedConfig>? {
        // An empty lifeFeedConfigs yields an empty map, not null, so later reads skip the rebuild.
        if (_lifeFeedConfigMap == null) {
            _lifeFeedConfigMap = hashMapOf()
            // Keys use the device's default locale, and a later entry overwrites an earlier one
            // with the same upper-cased name: "win" then "WIN" leaves only the second under "WIN".
            lifeFeedConfigs.forEach { lifeFeedData -> _lifeFeedConfigMap!!.put(lifeFeedData.eventName.uppercase(Locale.getDefault()), lifeFeedData) }
        }
        return _lifeFeedConfigMap
    }
}
