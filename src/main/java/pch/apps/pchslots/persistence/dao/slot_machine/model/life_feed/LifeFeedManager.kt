package pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed

import java.util.Locale
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.LifeFeedConfig

/**
 * Holds the last live feed with the app-load display settings of each event, and hands out its
 * items in turn, starting again after the last.
 */
class LifeFeedManager {

    var lifeFeed: List<LifeFeedItem>? = null
        private set

    private var configMap: Map<String, LifeFeedConfig> = emptyMap()
    private var baseUrl: String = ""
    private var position = 0

    /**
     * configMap is keyed by the upper-cased event name.
     */
    fun init(lifeFeed: List<LifeFeedItem>, configMap: Map<String, LifeFeedConfig>, baseUrl: String) {
        this.lifeFeed = lifeFeed
        this.configMap = configMap
        this.baseUrl = baseUrl
        position = 0
    }

    /**
     * Null while the feed is missing or empty.
     */
    val nextItem: LifeFeedItem?
        get() {
            val feed = lifeFeed
            if (feed.isNullOrEmpty()) return null
            if (position >= feed.size) position = 0
            return feed[position++]
        }

    private fun configOf(eventName: String?): LifeFeedConfig? =
        eventName?.let { configMap[it.uppercase(Locale.getDefault())] }

    /**
     * The amount with thousands separators between the event's prefix and suffix, such as
     * "$1,000" or "5,000 Tokens". A missing amount is 0.
     */
    fun getFormattedAmount(item: LifeFeedItem): String {
        val config = configOf(item.eventName)
        return (config?.amountPrefix ?: "") + String.format(Locale.US, "%,d", item.amount ?: 0L) + (config?.amountSuffix ?: "")
    }

    /**
     * The event's icon under the app-load base URL; "" when the event has no icon.
     */
    fun getIconUrl(eventName: String?): String =
        configOf(eventName)?.icon?.takeIf { it.isNotEmpty() }?.let { baseUrl + it } ?: ""
}
