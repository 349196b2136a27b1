/*
 * Result holding an incent permission flag, a success flag and an optional token that defaults to
 * null.
 */
package pch.apps.pchslots.mvp.model.use_cases.model

data class AppNexusParamsResult(
    val incentAllowed: Boolean,
    val token: String? = null,
    val success : Boolean
)
