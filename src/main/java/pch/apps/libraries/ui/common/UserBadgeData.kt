package pch.apps.libraries.ui.common

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * What a status badge shows: its image, the user's initials in [initialsColor] (empty for none)
 * and the VIP state the image stands for.
 */
data class UserBadgeData(
    @DrawableRes val image: Int,
    val initials: String,
    @ColorInt val initialsColor: Int,
    val badgeState: String
)
