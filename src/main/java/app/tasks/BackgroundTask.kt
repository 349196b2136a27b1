package app.tasks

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
  // other than 3.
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
