/*
 * Pairs a base URL with a first name as one immutable value.
 */
package pch.apps.pchslots.mvp.model.use_cases.entries.model

data class StartFSSweepResult(
    val baseURL: String,
    val firstName: String
)
