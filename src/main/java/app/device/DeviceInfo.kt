/*
 * Answers device and app fields for the analytics object k, with one getter per field. Each getter
 * is marked @JvmStatic, so it is a static method on the JVM. No method reads its k argument. Most
 * return Build values or fixed constants, the null and false getters give fixed answers, and only
 * getAppId consults shared state.
 */
package app.device

import android.os.Build
import com.draratix.android.sdk.analytics.k
import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.core.n0_2

/**
 * Holds no state. Every getter gives the same answer on each call within a process, except
 * getAppId, which follows whatever holder n0_2 currently has.
 */
object DeviceInfo {

    @RetainMethodSignature
    @JvmStatic
    fun getFirstNullValue(analytics: k): Void? {
        // Declared Void?, so null is the only possible value; the same holds for every numbered
        // null getter.
        return null
    }

    @RetainMethodSignature
    @JvmStatic
    fun getDevice(analytics: k): String {
        return Build.DEVICE
    }

    @RetainMethodSignature
    @JvmStatic
    fun getBrand(analytics: k): String {
        return Build.BRAND
    }

    @RetainMethodSignature
    @JvmStatic
    fun getFingerprint(analytics: k): String {
        return Build.FINGERPRINT
    }

    @RetainMethodSignature
    @JvmStatic
    fun getManufacturer(analytics: k): String {
        return Build.MANUFACTURER
    }

    @RetainMethodSignature
    @JvmStatic
    fun getModel(analytics: k): String {
        return Build.MODEL
    }

    @RetainMethodSignature
    @JvmStatic
    fun getProduct(analytics: k): String {
        return Build.PRODUCT
    }

    @RetainMethodSignature
    @JvmStatic
    fun getPlatform(analytics: k): String {
        // getPlatform and getOsName both return this same constant.
        return "android"
    }

    @RetainMethodSignature
    @JvmStatic
    fun getAppId(analytics: k): String {
        // Two null checks guard the lookup. With no holder, or with a holder whose g() yields
        // null, the method falls through to an empty string, so the String return stays non-null.
        val holder = n0_2.a.h
        if (holder != null) {
            val value = holder.a.g()
            if (value != null) {
                return value
            }
        }
        return ""
    }

    @RetainMethodSignature
    @JvmStatic
    fun getSecondNullValue(analytics: k): Void? {
        return null
    }

    @RetainMethodSignature
    @JvmStatic
    fun getThirdNullValue(analytics: k): Void? {
        return null
    }

    @RetainMethodSignature
    @JvmStatic
    fun getBuildNumber(analytics: k): Int {
        // Hard-coded rather than read from the package, so it never changes with what is
        // installed; the same is true of getSdkVersion.
        return 435
    }

    @RetainMethodSignature
    @JvmStatic
    fun getFourthNullValue(analytics: k): Void? {
        return null
    }

    @RetainMethodSignature
    @JvmStatic
    fun getOsVersion(analytics: k): String {
        // Build.VERSION.RELEASE is the user-visible release string, not the numeric API level.
        return Build.VERSION.RELEASE
    }

    @RetainMethodSignature
    @JvmStatic
    fun getOsName(analytics: k): String {
        return "android"
    }

    @RetainMethodSignature
    @JvmStatic
    fun getFifthNullValue(analytics: k): Void? {
        return null
    }

    @RetainMethodSignature
    @JvmStatic
    fun getSdkVersion(analytics: k): String {
        return "6.4.0"
    }

    @RetainMethodSignature
    @JvmStatic
    fun getSixthNullValue(analytics: k): Void? {
        return null
    }

    @RetainMethodSignature
    @JvmStatic
    fun getSeventhNullValue(analytics: k): Void? {
        return null
    }

    @RetainMethodSignature
    @JvmStatic
    fun getEighthNullValue(analytics: k): Void? {
        return null
    }

    @RetainMethodSignature
    @JvmStatic
    fun getNinthNullValue(analytics: k): Void? {
        return null
    }

    @RetainMethodSignature
    @JvmStatic
    fun getFalseValue(analytics: k): Boolean {
        // Returns false on every device.
        return false
    }

    @RetainMethodSignature
    @JvmStatic
    fun getTenthNullValue(analytics: k): Void? {
        return null
    }
}
