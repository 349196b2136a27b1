package pch.apps.pchslots.mvp.model.use_cases.sweep.model

/**
 * Data class including info about sweepstakes
 */
data class Sweepstake(
    val contentPathName: String = "",
    val imageUrl: String = "",
    val gradientStart: String = " ",
    val gradientEnd: String = " ",
    val buttonTextColor: String = " ",
    val buttonBorderColor: String = " ",
)
