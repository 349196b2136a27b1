/*
 * Runnable that hands one user attribute and the context to the tracking SDK, picking the call by
 * kind. Kinds 0, 1 and 2 each build a new UserAttributeHandler from the tracking handler's a
 * member and call b, e or c on it. Any other kind calls a on the handler's d member.
 */
package app.tracking

import android.content.Context
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.model.Attribute

class AttributeTrackingTask(
        private val dataTrackingHandler: DataTrackingHandler,
        private val context: Context,
        private val attribute : Attribute,
        private val kind : Int
) : Runnable {
    override fun run() {
        when(kind){
            0 -> UserAttributeHandler(dataTrackingHandler.a).b(context,attribute)

            1 -> UserAttributeHandler(dataTrackingHandler.a).e(context,attribute)

            2 -> UserAttributeHandler(dataTrackingHandler.a).c(context,attribute)

            else -> dataTrackingHandler.d.a(context,attribute)
        }
    }


}
