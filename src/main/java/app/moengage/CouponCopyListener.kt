/*
 * Dialog click listener that passes the coupon code to CoreUtils.e, shows a short toast, and then
 * tracks an EVENT_ACTION_COUPON_CODE_COPY event whose Properties carry the coupon code alongside
 * the coupon_code string. The clicked button index and the dialog are not read, so every click
 * does the same work.
 */
package app.moengage

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils

class CouponCopyListener(
        private val context: Context,
        private val sdkInstance: SdkInstance,
        private val couponCode: String
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        CoreUtils.e(context, couponCode)
        val message = "Coupon code copied to clipboard"
        if (!message.isNullOrEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        val properties = Properties()
        properties.a(couponCode, "coupon_code")
        MoEAnalyticsHelper.f(context, "EVENT_ACTION_COUPON_CODE_COPY", properties, sdkInstance.a.a)
    }
}
