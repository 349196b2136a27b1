/*
 * Wraps one of three SDK calls in a Runnable, chosen by kind when run() executes: kinds 0 and 1
 * pass the context to methods of the controller's h member, and any other kind hands the
 * controller's a member to a new RemoteConfigHandler.
 */
package app.moengage

import android.content.Context
import com.moengage.core.internal.CoreController
import com.moengage.core.internal.remoteconfig.RemoteConfigHandler

class CoreControllerTask(
        private val coreController: CoreController,
        private val context: Context,
        private val kind : Int
) : Runnable {
    /**
     * The two-argument constructor fixes kind at 2, so run() always takes the else branch and goes
     * through RemoteConfigHandler.
     */
    constructor(context: Context, coreController: CoreController) : this(coreController, context, 2)

    override fun run() {
        when(kind){
            0 -> {
                coreController.h.c(context)
            }
            1 -> {
                coreController.h.d(context)
            }
            else -> {
                val test = RemoteConfigHandler()
                test.b(context, coreController.a)
            }
        }
    }
}
