/*
 * Pairs a displayed label with a code, which defaults to the label itself.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.registration.model

data class SpinnerItem(val displayName: String, val code: String = displayName)
