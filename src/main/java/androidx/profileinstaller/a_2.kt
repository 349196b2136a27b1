package androidx.profileinstaller

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.gb
import com.inmobi.media.m1_2
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.libraries.ui.widgets.sound.SoundPoolPlayerImpl
import pch.apps.pchslots.ui.AnimationWaveRightShortListener
import pch.apps.pchslots.ui.ProcessingAnimationActivity

// Runs one of several deferred actions; kind selects which one.
class a_2 : Runnable {
    /**
     * kind selects the branch in run(). Values 0 to 3 call a fixed target, and any other value
     * runs the wave animation path.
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
     * This stores the same four fields as the other constructor, taking them in a different order.
     * Here the last argument becomes kind and the third becomes index.
     */
    constructor(arg1: Any?, arg2: KeyEvent.Callback, arg3: Int, waveType: Int) {
        kind = waveType
        index = arg3
        obj1 = arg1
        obj2 = arg2
    }

    override fun run() {
        when (kind) {
            // obj1 and obj2 must match the types cast for this kind. A mismatch throws
            // ClassCastException only when run() executes, not at construction.
            0 -> DeviceProfileWriter.a((obj1 as DeviceProfileWriter), index, obj2)
            1 -> MaxAdPlacer.c((obj1 as MaxAdPlacer), index, obj2 as Collection<*>)
            2 -> m1_2.a(obj1 as m1_2, obj2 as gb, index)
            3 -> SoundPoolPlayerImpl.loadSoundTrack(obj1 as SoundPoolPlayerImpl, index, (obj2 as SoundPlayer.SoundPreloadListener))
            else -> {
                val view = obj1 as View
                val activity = obj2 as ProcessingAnimationActivity

                val ZERO = ProcessingAnimationActivity.ZERO
                // Each wave image view id picks its own animation.
                when (view.getId()) {
                    2131361986 -> activity.animateWaveLeft(index, view)

                    2131361988 -> activity.animateWaveLeftShort(index, view)

                    2131361989 -> activity.animateWaveRight(index, view)

                    2131361990 -> activity.animateWaveLeft(index, view)

                    2131361991 -> {
                        // Offsets are in dp and scaled to pixels. With density 2.0, the first
                        // phase moves X by +40 px and Y by -80 px.
                        val density = activity.getResources().getDisplayMetrics().density
                        val animator6: Animator
                        val animator5: Animator
                        val animator4: Animator
                        val animator3: Animator
                        val animator2: Animator
                        val animator1: Animator
                        val set = AnimatorSet()
                        animator1 = ObjectAnimator.ofFloat<View>(view, View.X, view.getX(), view.getX() + 20 * density)
                        animator2 = ObjectAnimator.ofFloat<View>(view, View.Y, view.getY(), view.getY() - 40 * density)
                        animator3 = ObjectAnimator.ofFloat<View>(view, View.ROTATION, 0.0f, 20.0f)
                        animator4 = ObjectAnimator.ofFloat<View>(view, View.X, view.getX() + 20 * density,
                                view.getX() + density * 10.0f)
                        animator5 = ObjectAnimator.ofFloat<View>(view, View.Y, view.getY() - 40 * density,
                                view.getY() - density * 80.0f)
                        animator6 = ObjectAnimator.ofFloat<View>(view, View.ROTATION, 20.0f, -20.0f)
                        val animator7: Animator = ObjectAnimator.ofFloat<View>(view, View.ALPHA, 1.0f, 0.0f)
                        animator7.addListener(
                                AnimationWaveRightShortListener(index, activity))
                        set.play(animator1).with(animator2).with(animator3).with(animator6)
                        // The second phase starts when animator6 ends. With density 2.0, X eases
                        // back to +20 px and Y rises to -160 px.
                        set.play(animator5).with(animator4).after(animator6)
                        // after(300) delays the fade. With the 500 ms duration below, the fade
                        // runs from 300 to 800 ms, and its listener fires when it ends.
                        set.play(animator7).after(300)
                        // This duration applies to every child animator, so each phase lasts 500
                        // ms and the whole set lasts 1000 ms.
                        set.setDuration(500)
                        set.setInterpolator(LinearInterpolator())
                        // The view is made visible before starting so the motion is seen.
                        view.setVisibility(View.VISIBLE)
                        // If runningAnimators is null, the set still starts but is not tracked.
                        activity.runningAnimators?.add(set)
                        set.start()
                    }

                    2131361992 -> activity.animateWaveLeftShort(index, view)

                    2131361993 -> activity.animateWaveRight(index, view)
                }
            }
        }
    }
}
