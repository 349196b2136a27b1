/*
 * Extension overload that takes a lambda listener, wraps it with m0_2 and forwards it to
 * initialize.
 */
package app.draratix

fun com.draratix.android.sdk.core.DraraTixIf.initialize(context: android.content.Context, distributorId: String, listener: (com.draratix.android.sdk.core.InitResult) -> Unit) {
    initialize(context, distributorId, com.draratix.android.sdk.core.m0_2(listener))
}
