// Stand-in for the game's servers, which are not rebuilt: the app-load document (game/load)
// that drives the app. It is built for the asking player from the state: the app id of the hour,
// the content paths (the daily slot tournament with its seven rounds and the ads between them,
// two full-screen sweepstakes, a rewarded video, a web page, a pop-up and a store link) with the
// player's progress as action statuses, the screens that list them as tiles, the menu links and
// the configuration blocks (general, live feed, VIP, rewards, ads, prizes).
package gameserver

import java.time.Duration
import java.time.format.DateTimeFormatter

object AppLoad {
    const val SLOTS = "PATH_SLOTS_TOURNAMENT"
    const val REWARDED = "PATH_REWARDED_VIDEO"
    const val REWARD_ARTICLE = 7001
    const val REWARD_TOKENS = 100
    const val REWARD_DAILY_LIMIT = 5
    const val SWEEP_BONUS_TOKENS = 25

    /** The sweepstakes: content path, content id, sweep id, title. */
    val SWEEPS = listOf(
        Triple("PATH_FSSWEEPS_1", 801, "Daily Cash Sweepstakes"),
        Triple("PATH_FSSWEEPS_2", 802, "Weekly Car Sweepstakes")
    )

    /** The app id names the hour it expires after, in New York time: "slt-YYYYMMDDHH". */
    fun appId(state: GameState): String = "slt-" + state.clock().format(DateTimeFormatter.ofPattern("yyyyMMddHH"))

    /** The game id that the sweep-bonus action of a sweepstakes scores under. */
    fun sweepBonusGame(contentId: Int) = contentId * 10 + 3

    fun build(state: GameState, player: Player, root: String): Map<String, Any?> {
        val now = state.clock()
        val midnight = now.toLocalDate().plusDays(1).atStartOfDay(state.zone)
        val web = "$root/web/"
        val content = listOf(slotsContent(state, player, web)) +
            SWEEPS.map { (path, id, title) -> sweepsContent(player, path, id, title) } +
            listOf(
                content(901, REWARDED, player.rewardedToday >= REWARD_DAILY_LIMIT, listOf(action(9011, "Rewarded Tokens", "AdController", "AdController-Rewarded") + mapOf(
                    "rewardedPrimaryAdserver" to "AppLovinMAX", "rewardedPrimaryAdserverPlacementId" to "rewarded-tokens",
                    "primaryAdserver" to "AppLovinMAX", "primaryAdserverPlacementId" to "interstitial-fallback",
                    "rewardedDoublerAd" to false, "failOverToInterstitialIfNoCache" to false,
                    "failOverToInterstitialIfOverDeclineLimit" to false, "failOverToInterstitialIfPlayLimitExceeded" to false))),
                content(902, "PATH_WEB_RULES", false, listOf(action(9021, "Official Rules", "WebController", "WebController-Internal") + mapOf("pchAppUrl" to "${web}rules"))),
                content(903, "PATH_POPUP_WELCOME", false, listOf(action(9031, "Welcome", "PopupController", "PopupController-GenericPopup") + mapOf(
                    "pch_app_popup__text_1" to "Welcome to the slot tournament!", "pch_app_popup__text_2" to "Spin seven rounds for a place on today's leaderboard.",
                    "pch_app_popup__button_label_1" to "Play", "pch_app_popup__action_1" to SLOTS, "pch_app_popup__close_enabled" to "Yes"))),
                content(904, "PATH_STORE", false, listOf(action(9041, "Rate Us", "StoreLauncherController", "StoreLauncherController-Rate") + mapOf("appIdAndroid" to "pch.apps.pchslots")))
            ).map { it + tile(it["name"] as String) }
        val general = mapOf(
            "TermsOfUseURL" to "${web}terms", "PrivacyURL" to "${web}privacy", "RulesBaseUrl" to "${web}rules/",
            "PchMobileUrl" to "${web}home", "MandatePasswordUrl" to "${web}set-password", "ValidateEmailUrl" to "${web}verify-email?promo-key=VERIFY",
            "TokenMultiplier" to 1, "TopTokenEntryTokenScore" to 500, "DefaultProcessingEntriesMultiplier" to "1x",
            "PSTSUPLimit" to 3, "ForbiddenSubCodes" to listOf("ADOBE"), "Sweeps" to SWEEPS.map { it.first }
        )
        val rewardedAds = mapOf(
            "MaxAdUnit" to "rewarded-tokens", "AndroidMaxAdUnit" to "rewarded-tokens", "CacheRetryDelay" to 30,
            "AppLovinMaxRetries" to 3, "DailyIncentDeclineLimit" to 3, "DailyPlayLimit" to REWARD_DAILY_LIMIT,
            "RewardArticle" to REWARD_ARTICLE, "RewardedContentPath" to REWARDED, "Tokens" to REWARD_TOKENS
        )
        val v26 = mapOf(
            "General" to general,
            "LiveFeed" to listOf(
                mapOf("EventName" to "TOKENS", "Icon" to "images/feed_tokens.png", "AmountPrefix" to "", "AmountSuffix" to " tokens"),
                mapOf("EventName" to "SLOTS_WIN", "Icon" to "images/feed_slots.png", "AmountPrefix" to "", "AmountSuffix" to " points"),
                mapOf("EventName" to "SWEEPS_ENTRY", "Icon" to "images/feed_sweeps.png", "AmountPrefix" to "", "AmountSuffix" to " entry")
            ),
            "VipConfiguration" to mapOf("cf_vip_enabled" to true, "rules_url" to "${web}vip-rules", "cf_vip_modal_auto_close" to 5000),
            "RewardedAds" to rewardedAds,
            "UpdateLogic" to mapOf("Header" to "Update available", "Body" to "A new version of the game is ready.", "ButtonLabel" to "Update"),
            "PCHRewardsConfiguration" to mapOf(
                "PCHRewardsEnabled" to true, "PrizeDrawingText" to "Every token is an entry in the prize drawing.",
                "PCHRewardsLevelUpSpinCP" to mapOf("credentials" to "emh", "urlReference" to "LEVEL_UP_SPIN"),
                "PCHRewardsRedeemCP" to mapOf("credentials" to "emh", "urlReference" to "REDEEM"),
                "PCHRewardsUserLevelLearnMoreCP" to mapOf("credentials" to "", "urlReference" to "LEVEL_LEARN_MORE")
            ),
            "RegistrationErrorMessages" to mapOf(
                "2204" to mapOf("Message" to "Your password must be at least $MIN_PASSWORD characters."),
                "92001" to mapOf("Message" to "An account with this email already exists. Please sign in."),
                "81" to mapOf("Message" to "Please check this field.")
            ),
            "AdsConfig" to mapOf(
                "General" to mapOf("AppNexusRenderTimeout" to 5, "AppLovinMAXTimeout" to 5, "AdLoaderDisplayTime" to 2, "NewAppNexusEnabled" to false),
                "InterstitialAds" to mapOf("Amazon" to mapOf("SlotId" to "aps-slot", "Type" to "STATIC", "AppId" to "aps-app"),
                    "AndroidMaxAdUnit" to "interstitial-slots", "MaxBaseDelay" to 2, "MaxRetries" to 3),
                "RewardedAds" to rewardedAds,
                "UnifiedIDs" to mapOf("InmobiLiveRamp" to "")
            ),
            "Screens" to listOf(
                screen("SLOTS", listOf("images/slots_header.png"), listOf(SLOTS)),
                screen("HOME", emptyList(), listOf(SLOTS, SWEEPS[0].first, REWARDED, "PATH_WEB_RULES")),
                screen("DAILYPRIZE", emptyList(), SWEEPS.map { it.first } + "PATH_POPUP_WELCOME")
            ),
            "TrackingMediaSourcesConfiguration" to mapOf("MediaSourcesTIDs" to mapOf("organic" to "tid-organic"), "DefaultTID" to "tid-app"),
            "SlotTournamentDefaultValues" to mapOf("todayCashPrize" to GameState.CASH_PRIZE, "todayDrawingPrize" to GameState.DRAWING_PRIZE,
                "yesterdayCashPrize" to GameState.CASH_PRIZE, "yesterdayDrawingPrize" to GameState.DRAWING_PRIZE),
            "DailyPrizeConfiguration" to emptyMap<String, Any>(),
            "EmailEvents" to mapOf("EventsEnabled" to true)
        )
        val appData = mapOf(
            "appId" to appId(state),
            "pch_app__baseurl" to "$root/cdn/",
            "pch_app__appnexusbaseurl" to "${web}appnexus/",
            "pch_app__tokenstatusmoreurl" to "${web}token-status",
            "is_maintenance_mode_active" to state.maintenance,
            "pch_app_current_version__android" to state.currentVersion,
            "pch_app_required_version__android" to state.requiredVersion,
            "autopop_close_time" to 5000,
            "privacyUrl" to "${web}privacy",
            "googleStoreUrl" to "market://details?id=pch.apps.pchslots",
            "assetHostUrl" to "$root/cdn/",
            "messaging" to mapOf("dailyTokenLimitReached" to "You reached today's token limit.",
                "dailySubmissionLimitReached" to "You reached today's entry limit.", "allSweepsCompleteMessage" to "You entered every sweepstakes today!"),
            "menuLinks" to menuLinks(web),
            "v26_config" to v26
        )
        return mapOf(
            "gameData" to mapOf("appData" to appData, "content" to content),
            "millisecondsToMidnight" to Duration.between(now, midnight).toMillis(),
            "midtier_urls" to mapOf(
                "TOKEN_HISTORY" to "${web}token-history", "REDEEM" to "${web}redeem",
                "LEVEL_UP_SPIN" to "${web}level-up-spin", "LEVEL_LEARN_MORE" to "${web}levels"
            )
        )
    }

    /** The tournament: one Slots action a round, with an interstitial after rounds 2, 4 and 6. */
    private fun slotsContent(state: GameState, player: Player, web: String): Map<String, Any?> {
        val over = player.completedToday >= GameState.PLAY_LIMIT
        fun status(round: Int) = when {
            over || round < player.round -> 3
            round == player.round && player.spin > 0 -> 2
            else -> 1
        }
        val actions = (1..GameState.ROUNDS).flatMap { round ->
            val slots = action(600 + round, "Round $round", "SlotsController", "SlotsController-Round", status(round)) + mapOf(
                "slot_backend_machine_id" to state.machine.id, "slot_round_number" to "$round", "slot_instant_win_value" to "${GameState.CASH_PRIZE}",
                "slot_assets_bundle_url_1x" to "bundles/machine1_v1.zip", "slot_assets_bundle_url_2x" to "bundles/machine1_v1.zip",
                "slot_assets_bundle_url_3x" to "bundles/machine1_v1.zip", "slot_reel_sprite_config" to state.machine.framesJson(),
                "rulesUrl" to "${web}rules", "factsUrl" to "${web}facts",
                "slot_left_animation_delay" to listOf(0, 80, 160, 240, 320), "slot_right_animation_delay" to listOf(320, 240, 160, 80, 0),
                "slot_reel_color_1" to "FFFFC107", "slot_reel_color_2" to "FFE01E5A", "slot_reel_color_3" to "FFFFFFFF"
            )
            if (round % 2 == 0 && round < GameState.ROUNDS) {
                // The ad after a round is done once the player is past the round after it.
                val ad = if (over || round + 1 < player.round) 3 else 1
                listOf(slots, action(700 + round, "Interstitial $round", "AdController", "AdController-Interstitial", ad) +
                    mapOf("primaryAdserver" to "AppLovinMAX", "primaryAdserverPlacementId" to "interstitial-slots"))
            } else listOf(slots)
        }
        return content(state.tournamentId(), SLOTS, over, actions) + mapOf(
            "pch_app_content_path_type" to "SLOTS",
            "pch_app_slots_winner_count" to 10,
            "pch_app_slots_token_multiplier" to "1",
            "pch_app_slots__header_image" to "images/slots_header.png",
            "pch_app_slots__header_text" to "Today's Slot Tournament",
            "pch_app_slots__footer_text__new_user" to "Play 7 rounds to post your score!",
            "pch_app_slots__footer_text__returning_user" to "Welcome back! Keep spinning.",
            "pch_app_slots_tournament_rules_url" to "${web}tournament-rules",
            "pch_app_slots_event_banner" to "images/event_banner.png",
            "pch_app_sweeps_rules_id" to "SLOTS-RULES",
            "SlotHomeBanners" to listOf("images/home_banner_1.png", "images/home_banner_2.png"),
            "SlotHome2MM" to "images/home_2mm.png",
            "AnimationThresholds" to mapOf("Great Job" to 40, "Awesome Win" to 120, "Big Win" to 300, "Epic Win" to 800)
        ) + (1..GameState.ROUNDS).associate { "pch_app_slots__round_0${it}_icon" to "images/round_0$it.png" }
    }

    /** A full-screen sweepstakes: the sweep screen, the entry animation, the token bonus. */
    private fun sweepsContent(player: Player, path: String, id: Int, title: String): Map<String, Any?> {
        val entered = (player.sweepsEntries[id] ?: 0) > 0
        val bonus = sweepBonusGame(id) in player.gamesScoredToday
        return content(id, path, entered && bonus, listOf(
            action(id * 10 + 1, title, "SubscreenController", "SubscreenController-FSSweeps", if (entered) 3 else 1) + mapOf(
                "pch_app_fs_sweeps__line_1" to title, "pch_app_fs_sweeps__line_2" to "One entry a day. No purchase necessary.",
                "pch_app_image__rectangle" to "cdn/images/sweeps_$id.png",
                "pch_app_background_gradient_start" to "#FF6A1B9A", "pch_app_background_gradient_end" to "#FF283593",
                "pch_app_button__button_text" to "ENTER NOW", "pch_app_button__button_text_color" to "#FFFFFFFF",
                "pch_app_button__button_border_color" to "#FFFFC107"
            ),
            action(id * 10 + 2, "ProcessingEntry$id", "AnimationController", "AnimationController-ProcessingEntry", if (entered) 3 else 1) + mapOf(
                "start" to 0, "end" to 100, "message" to "Entering you in the $title...", "sweepsSubmit" to listOf(id)
            ),
            action(sweepBonusGame(id), "Sweeps Bonus", "SweepsController", "SweepsController-SweepsTokenBonus", if (bonus) 3 else 1)
        )) + mapOf("pch_app_sweeps_rules_id" to "$path-RULES", "pch_app_content_path_type" to "Sweepstakes")
    }

    private fun content(id: Int, name: String, done: Boolean, actions: List<Map<String, Any?>>) = mapOf(
        "id" to id, "name" to name, "status" to if (done) 3 else 1, "layout" to "tile", "actions" to actions
    )

    private fun tile(name: String) = mapOf(
        "pch_app_image__rectangle__width__android" to "single",
        "pch_app_image__rectangle__2x" to "images/tile_${name.lowercase()}.png",
        "pch_app_button__button_text" to "PLAY", "pch_app_button__button_text_color" to "#FFFFFFFF",
        "pch_app_button__button_background_color" to "#FFE01E5A", "pch_app_button__button_border_color" to "#FFFFC107",
        "pch_app__background_color" to "#FF2B0A4A", "pch_app_unlocked_text" to "Unlocked", "pch_app_locked_text" to "Locked"
    )

    private fun action(id: Int, name: String, controller: String, actionName: String, status: Int = 1) = mapOf(
        "id" to id, "name" to name, "status" to status, "actionController" to controller, "actionName" to actionName
    )

    private fun screen(name: String, images: List<String>, paths: List<String>) = mapOf(
        "name" to name, "header" to mapOf("images" to images),
        "content" to mapOf("items" to paths.map { mapOf("actionPath" to it, "isBonus" to false) })
    )

    private fun menuLinks(web: String): List<Map<String, Any?>> = listOf(
        link(1, "Official Rules", "WebController", "WebController-Internal", "${web}rules", ""),
        link(2, "How to Play", "WebController", "WebController-Internal", "${web}how-to-play", ""),
        link(3, "Token History", "WebController", "WebController-Internal", "${web}token-history", "MiniReg", "emh"),
        link(4, "Privacy Policy", "WebController", "WebController-External", "${web}privacy", ""),
        link(5, "Ad Preferences", "SubscreenController", "SubscreenController-ADPREFERENCES", "", ""),
        link(6, "Daily Prizes", "SubscreenController", "SubscreenController-DAILYPRIZE", "", "")
    )

    private fun link(id: Int, title: String, controller: String, actionName: String, url: String, permission: String, credentials: String = "") = mapOf(
        "id" to id, "title" to title, "action" to actionName, "actionUrl" to url, "pchAppUrl" to url,
        "actionController" to controller, "actionName" to actionName, "credentials" to credentials,
        "featureIcon" to "images/menu_$id.png", "tileIcon" to "", "user_type_permission" to permission
    )

    const val MIN_PASSWORD = 6
}
