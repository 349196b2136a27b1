/*
 * Holds whether to pre-cache rewarded ads, with placement ids and keywords.
 */
package pch.apps.pchslots.mvp.model

data class RewardedPreCacheResult(
        val shouldCache: Boolean,
        val placementIdList: List<String>,
        val keyWords: String) {
}
