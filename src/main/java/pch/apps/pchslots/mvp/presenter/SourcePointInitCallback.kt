package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.SyncResult

/**
 * Passes the synced gmt to the callback, or null when it is empty.
 */
internal class SourcePointInitCallback(private val callback: (String?) -> Unit) : (Any?) -> Unit {
    override fun invoke(sync: Any?) {
        val result = sync as SyncResult
        // pass result to callback
        callback(result.gmt.ifEmpty { null })
    }
}
