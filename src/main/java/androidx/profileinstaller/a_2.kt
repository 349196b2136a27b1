/*
 * Bundles an int and two objects so that one Runnable class can carry several unrelated deferred
 * calls. When it runs, run() switches on kind, casts obj1 and obj2 to the types that branch
 * expects, and passes index along. Kinds 0 to 3 forward to a static helper of another class. Any
 * other kind animates a view inside ProcessingAnimationActivity.
 */
package androidx.profileinstaller

import android.view.KeyEvent
import android.view.View
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.gb
import com.inmobi.media.m1_2
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.libraries.ui.widgets.sound.SoundPoolPlayerImpl
import pch.apps.pchslots.ui.ProcessingAnimationActivity

// Runs one of several deferred actions; kind selects which one.
class a_2 : Runnable {
    /**
     * Selects the branch in run(). Values 0 to 3 each have their own branch, and every other value
     * falls to the view animation.
     */
    @JvmField
    val kind: Int
    @JvmField
    val index: Int
    @JvmField
    val obj1: Any?
    @JvmField
    val obj2: Any?

    constructor(arg1: Int, arg2: Any?, arg3: Any?, whichOne: Int) {
        kind = whichOne
        index = arg1
        obj1 = arg2
        obj2 = arg3
    }

    /**
     * Fills the fields the same way as the first constructor, but obj2 must be a
     * KeyEvent.Callback. Both View and Activity implement that interface, so the animation branch
     * can be built from a view and its activity.
     */
    constructor(arg1: Any?, arg2: KeyEvent.Callback, arg3: Int, waveType: Int) {
        kind = waveType
        index = arg3
        obj1 = arg1
        obj2 = arg2
    }

    override fun run() {
        when (kind) {
            0 -> DeviceProfileWriter.a((obj1 as DeviceProfileWriter), index, obj2)
            1 -> MaxAdPlacer.c((obj1 as MaxAdPlacer), index, obj2 as Collection<*>)
            2 -> m1_2.a(obj1 as m1_2, obj2 as gb, index)
            3 -> SoundPoolPlayerImpl.loadSoundTrack(obj1 as SoundPoolPlayerImpl, index, (obj2 as SoundPlayer.SoundPreloadListener))
            else -> {
                // If the object does not match its kind, this fails with ClassCastException when
                // the runnable executes, not when it is built.
                val view = obj1 as View
                val activity = obj2 as ProcessingAnimationActivity

                val ZERO = ProcessingAnimationActivity.ZERO
                // Each wave image view id picks its own animation.
                when (view.getId()) {
                    // An id not in this list runs nothing. The left, left-short and right
                    // animations are each reached by two ids, and right-short by only one.
                    2131361986 -> activity.animateWaveLeft(index, view)

                    2131361988 -> activity.animateWaveLeftShort(index, view)

                    2131361989 -> activity.animateWaveRight(index, view)

                    2131361990 -> activity.animateWaveLeft(index, view)

                    2131361991 -> activity.animateWaveRightShort(index, view)

                    2131361992 -> activity.animateWaveLeftShort(index, view)

                    2131361993 -> activity.animateWaveRight(index, view)
                }
            }
        }
    }
}
