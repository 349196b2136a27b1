/*
 * Holds the home page values: URL lists for icons, headers and banners, text fields, identifiers
 * and a base URL. firstUnCompleteRound is the only var, so it can change after construction, and
 * the generated equals and hashCode still include it.
 */
package pch.apps.pchslots.persistence.dao.slot_machine.model

data class HomePageInfo(val actionPathName: String,
                        val tournamentRulesUrl: String,
                        val iconUrls: List<String>,
                        val headerImageUrls: List<String>,
                        val headerText: String,
                        val newUserFooterText: String,
                        val returningUserFooterText: String,
                        var firstUnCompleteRound: Int,
                        val slotHomeBanners: List<String>,
                        val slotHome2MMBanner: String,
                        val slotsEventBanner: String,
                        val sweepsId: String,
                        val baseUrl: String)
