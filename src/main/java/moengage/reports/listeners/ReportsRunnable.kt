/*
 * Runnable that calls ReportsHandler methods with the given context. caseIndex 0 calls b and then
 * d, in that order, and any other value calls only c.
 */
package moengage.reports.listeners

import android.content.Context
import com.moengage.core.internal.data.reports.ReportsHandler

class ReportsRunnable(
    private val reportsHandler: ReportsHandler,
    private val context: Context,
    private val caseIndex: Int
) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> {
                reportsHandler.b(context)
                reportsHandler.d(context)
            }
            else -> {
                reportsHandler.c(context)
            }
        }
    }
}
