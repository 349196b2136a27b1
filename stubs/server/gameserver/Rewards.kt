// Stand-in for the game's servers, which are not rebuilt: the rewards program and VIP status.
// A member's rewards level follows the tokens earned all time; the VIP badge follows the days
// played in the last thirty, with the badge of yesterday as the previous one and an alert while
// a new badge is unseen; welcome tokens are paid once; segments name the member's groups.
package gameserver

import java.time.temporal.ChronoUnit

object Rewards {
    /** Rewards levels: name and the all-time tokens from which it holds. */
    private val LEVELS = listOf("Player" to 0L, "VIP" to 10_000L, "VIPElite" to 50_000L)

    /** VIP badges 1 to 5 (Player, Star, SuperStar, VIP, VIPElite) by days played in 30. */
    private val BADGE_DAYS = listOf(0, 3, 7, 14, 21)
    private val BADGE_NAMES = listOf("Player", "Star", "SuperStar", "VIP", "VIPElite")
    const val WELCOME_TOKENS = 500L

    fun userDetails(p: Player, root: String): Map<String, Any?> {
        val index = LEVELS.indexOfLast { p.earnedAllTime >= it.second }
        val (name, min) = LEVELS[index]
        val max = LEVELS.getOrNull(index + 1)?.second?.minus(1)
        val colors = listOf("#FF7E57C2", "#FFFFB300", "#FF26A69A")[index]
        return mapOf(
            "all_time_token" to p.earnedAllTime, "balance" to p.balance, "level" to index + 1, "level_name" to name,
            "has_rewards_spin" to false,
            "level_details" to mapOf(
                "name" to name, "min_tokens" to min, "max_tokens" to max, "token_leaderboard_prize_amt" to 100L * (index + 1),
                "wheel_prize_min_count" to 1, "wheel_prize_max_amt" to 1000L * (index + 1),
                "bg_text_color" to "#FFFFFFFF", "bg_color" to colors, "dark_color" to colors, "light_color" to "#FFF3E5F5", "hex_color" to colors,
                "images" to listOf("64x64", "192x192-glow", "192x192", "162x162", "107x107", "53x53", "35x35")
                    .associateWith { "$root/cdn/images/level_${index + 1}_$it.png" },
                "with_spin_msg_headline" to "You earned a spin!", "with_spin_msg_body" to "Spin the wheel for a prize.",
                "no_spin_msg_headline" to "Keep earning tokens", "no_spin_msg_body" to "Earn tokens to reach the next level.",
                "welcome_player_tokens" to WELCOME_TOKENS, "welcome_vip_tokens" to 2 * WELCOME_TOKENS, "welcome_vip_elite_tokens" to 4 * WELCOME_TOKENS,
                "gem_slider_msg" to (max?.let { "${it + 1 - p.earnedAllTime} tokens to the next level" } ?: "Top level reached")
            )
        )
    }

    fun featured(root: String) = mapOf(
        "title" to "Token Jackpot", "description" to "Collect tokens in the slot tournament for a chance to win.",
        "imageUrl" to "$root/cdn/images/featured_reward.png", "tokens" to "5000", "prizeDrawingText" to "Every token is an entry."
    )

    /** Paid once a member; a guest or a second claim gets submitted=false. */
    fun welcomeTokens(p: Player): Map<String, Any?> {
        val paid = p.member != null && !p.welcomeTokens
        if (paid) {
            p.welcomeTokens = true
            p.credit(WELCOME_TOKENS)
        }
        return mapOf("submitted" to paid, "welcome_token" to if (paid) WELCOME_TOKENS else 0, "welcome_token_description" to "Welcome tokens",
            "balance" to p.balance, "earned_alltime" to p.earnedAllTime)
    }

    fun segments(state: GameState, m: Member): List<String> {
        val p = state.player(m, "")
        return listOfNotNull(m.regLevel.uppercase(),
            if (ChronoUnit.DAYS.between(m.since.toLocalDate(), state.today) < 7) "NEW_MEMBER" else "RETURNING",
            if (badge(state, p) >= 4) "VIP" else null)
    }

    private fun daysPlayed(state: GameState, p: Player, includeToday: Boolean): Int =
        p.activeDays.count { it.isAfter(state.today.minusDays(30)) && (includeToday || it != state.today) }

    private fun badgeOf(days: Int) = BADGE_DAYS.indexOfLast { days >= it } + 1

    private fun progressOf(days: Int): Int {
        val badge = badgeOf(days)
        val next = BADGE_DAYS.getOrNull(badge) ?: return 100
        val low = BADGE_DAYS[badge - 1]
        return (days - low) * 100 / (next - low)
    }

    fun badge(state: GameState, p: Player) = badgeOf(daysPlayed(state, p, true))

    fun vip(state: GameState, p: Player): Map<String, Any?> {
        val days = daysPlayed(state, p, true)
        val before = daysPlayed(state, p, false)
        val badge = badgeOf(days)
        val name = BADGE_NAMES[badge - 1]
        val next = BADGE_DAYS.getOrNull(badge)
        return mapOf(
            "badge" to badge, "level" to badge,
            "alert" to when {
                p.member == null -> 0
                badge > p.badgeSeen -> 2
                else -> 1
            },
            "prev" to mapOf("progress" to progressOf(before), "badge" to badgeOf(before)),
            "msg" to mapOf("progress" to progressOf(days), "badge" to badge, "id" to "vip-$badge-${state.today}",
                "detail" to mapOf("_source" to "vip", "_name" to name, "type" to "status", "style" to "default",
                    "header" to "You're a $name!",
                    "body" to if (next == null) "You reached the top badge." else "Play ${next - days} more days this month to reach ${BADGE_NAMES[badge]}.")),
            "act" to if (state.today in p.activeDays) 1 else 0
        )
    }
}
