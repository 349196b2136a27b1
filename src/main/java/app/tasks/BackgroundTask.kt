package app.tasks

import android.net.ConnectivityManager
import androidx.core.view.inputmethod.a_2
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.v
import com.moengage.core.internal.logger.LogManagerKt
import com.moengage.core.internal.logger.LogUtilKt
import com.moengage.core.internal.logger.RemoteLogAdapter
import com.moengage.core.internal.model.logging.RemoteLog
import com.moengage.core.internal.model.logging.RemoteMessage
import com.moengage.core.internal.utils.TimeUtilsKt
import pch.apps.pchslots.ui.MainActivity
import pch.apps.pchslots.ui.slot_machine.reels.ReelContainerView
import pch.apps.pchslots.utils.ktx.errorWithOptionForActivity

/**
 * Runnable that performs one of several deferred actions, selected by the kind passed to the constructor.
 */
class BackgroundTask : Runnable {
 val _data : Int
 val __first : Int
 val second : Any?
 val third : Any?
 val fourth : Any?

 constructor(index : Int, firstList : List<*>?, secondList : List<*>?, reelContainerView : ReelContainerView?) {
  // This constructor always sets kind 4; run() handles it in the else branch, as it does any kind
  // other than 0 to 3.
  this._data = 4
  this.second = firstList
  this.third = reelContainerView
  this.fourth = secondList
  this.__first = index
 }

 /**
  * Both general constructors fill the same fields and differ only in argument order, so the kind
  * alone decides how run() casts them.
  */
 constructor(target : Any?, index : Int, message : String?, extra : Any?, kind : Int) {
  this._data = kind
  this.second = target
  this.__first = index
  this.third = message
  this.fourth = extra
 }

 constructor(target : Any?, argument : Any?, index : Int, extra : Any?, kind : Int) {
  this._data = kind
  this.second = target
  this.third = argument
  this.__first = index
  this.fourth = extra
 }

 override fun run() {
  // Each branch casts the fields to the types its kind expects; a kind that does not match the
  // stored values throws ClassCastException.
  when (this._data) {
   0 -> {
    val uploader = this.second as Uploader
    val context = this.third as TransportContext
    val attempt = this.__first
    val callback = this.fourth as Runnable
    val guard = uploader.f
    try {
     val eventStore = uploader.c
     guard.b(a_2(eventStore, 5))
     val activeNetworkInfo = (uploader.a.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
     // A null network info counts as no connection.
     if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
      // No network: hand the attempt over to a critical section instead of uploading now
      guard.b(UploaderCriticalSection(attempt, uploader, context))
     } else {
      uploader.a(context, attempt)
     }
    } catch (e : SynchronizationException) {
     // The attempt number is passed on incremented, so attempt 2 is handed over as 3.
     uploader.d.a(context, attempt + 1)
    } finally {
     // The callback runs whether the upload went ahead, was deferred or threw.
     callback.run()
    }
   }
   1 -> {
    v.h(this.second as v, this.third as AdapterErrorType, this.__first, this.fourth as String)
   }
   2 -> {
    val adapter = this.second as RemoteLogAdapter
    val logLevel = this.__first
    val message = this.third as String
    val throwable = this.fourth as Throwable?
    synchronized(adapter.e) {
     try {
      // Blank messages are neither buffered nor counted.
      if (!message.isBlank()) {
       // A log level with no name in the map is sent as "verbose". The count only rises if this
       // add succeeds.
       adapter.c.add(RemoteLog(LogManagerKt.b[logLevel] ?: "verbose", TimeUtilsKt.a(), RemoteMessage(message, LogUtilKt.a(throwable))))
       // Once 30 logs are buffered, pass them on
       if (++adapter.d == 30) {
        adapter.c()
       }
      }
     } catch (e : Exception) {
      // Failures while buffering a log are ignored
     }
    }
   }
   3 -> {
    val mainActivity = this.second as MainActivity
    val optionLabel = this.third as String
    @Suppress("UNCHECKED_CAST")
    val callback = this.fourth as () -> Unit
    errorWithOptionForActivity(mainActivity, mainActivity.resourceHandler, this.__first, optionLabel, callback).dialog.show()
   }
   else -> {
    // These casts are nullable, so null lists and a null view reach fillReel unchanged.
    val firstList = this.second as List<*>?
    val reelContainerView = this.third as ReelContainerView?
    val secondList = this.fourth as List<*>?
    ReelContainerView.fillReel(this.__first, firstList, secondList, reelContainerView)
   }
  }
 }
}
