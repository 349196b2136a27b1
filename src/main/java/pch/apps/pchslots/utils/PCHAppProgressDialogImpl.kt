package pch.apps.pchslots.utils

import android.app.Dialog
import android.os.Handler
import android.view.Window
import app.rx2.ProgressDialogShowRunnable
import java.lang.ref.WeakReference
import pch.apps.libraries.ui.widgets.BalloonLoaderLayout
import pch.apps.pchslots.dagger.util.ActivityHandler
import timber.log.Timber

/**
 * Shows a non-cancelable Dialog holding a BalloonLoaderLayout. The ActivityHandler is held weakly
 * so this object does not keep it from being collected.
 */
class PCHAppProgressDialogImpl(activityHandler: ActivityHandler) : PCHAppProgressDialog {
    private var dialog: Dialog? = null
    private val activityHandlerRef = WeakReference(activityHandler)
    private var handler: Handler? = Handler()
    private var dismissRunnable: ProgressDialogShowRunnable? = ProgressDialogShowRunnable(this)
    private var loaderLayout: BalloonLoaderLayout? = null
    private val enabled = true

    init {
        // Eager creation can leave dialog null if no activity is available yet; show() tries
        // again.
        createDialog()
    }

    override fun postDelayedDismiss(delay: Long) {
        // After destroy() both are null, so later calls do nothing.
        if (dismissRunnable == null || handler == null) return
        handler!!.postDelayed(dismissRunnable, delay)
    }

    private fun createDialog() {
        // Leaves dialog null when the handler was collected or has no activity.
        val activityHandler = activityHandlerRef.get() ?: return
        val context = activityHandler.activity ?: return
        dialog = Dialog(context, 2131951911)
        // Back press and outside touches cannot close it, so it closes through dismiss().
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Window features must be requested before content is set; show() sets the content later.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun destroy() {
        // dismiss() runs first because it needs the dialog reference that is cleared next.
        dismiss()
        dialog = null
        if (handler != null) {
            // Drops any pending delayed dismiss so it cannot run after teardown.
            if (dismissRunnable != null) handler!!.removeCallbacks(dismissRunnable)
            handler = null
        }
        dismissRunnable = null
    }

    override fun dismiss() {
        val dialog = this.dialog
        // Loader teardown and dialog.dismiss() are skipped when the dialog is not showing or the
        // handler is gone. The pending runnable is still removed below.
        if (dialog != null && dialog.isShowing && activityHandlerRef.get() != null) {
            val loaderLayout = this.loaderLayout
            if (loaderLayout != null) {
                // Stop the loader's pending callbacks and running animations before the dialog goes away
                val animationHandler = loaderLayout.animationHandler
                if (animationHandler != null) {
                    animationHandler.removeCallbacksAndMessages(null)
                    loaderLayout.animationHandler = null
                }
                val animatedViews = loaderLayout.animatedViews
                if (!animatedViews.isNullOrEmpty()) {
                    for (view in animatedViews) {
                        if (view.animation != null) {
                            view.animation.cancel()
                            view.clearAnimation()
                        }
                    }
                    animatedViews.clear()
                    loaderLayout.animatedViews = null
                }
                val binding = loaderLayout.binding
                if (binding.dot1.animation != null) {
                    Timber.d("Clearing Dot1")
                    binding.dot1.animation.cancel()
                    binding.dot1.clearAnimation()
                }
                if (binding.dot2.animation != null) {
                    Timber.d("Clearing Dot2")
                    binding.dot2.animation.cancel()
                    binding.dot2.clearAnimation()
                }
                if (binding.dot3.animation != null) {
                    Timber.d("Clearing Dot3")
                    binding.dot3.animation.cancel()
                    binding.dot3.clearAnimation()
                }
                val firstAnimatorSet = loaderLayout.firstAnimatorSet
                if (firstAnimatorSet != null) {
                    for (child in firstAnimatorSet.childAnimations) {
                        // Listeners come off before cancel and end, so stopping the animators
                        // triggers no callbacks.
                        child.removeAllListeners()
                        child.cancel()
                    }
                    firstAnimatorSet.removeAllListeners()
                    firstAnimatorSet.end()
                    firstAnimatorSet.cancel()
                    loaderLayout.firstAnimatorSet = null
                }
                val secondAnimatorSet = loaderLayout.secondAnimatorSet
                if (secondAnimatorSet != null) {
                    for (child in secondAnimatorSet.childAnimations) {
                        child.removeAllListeners()
                        child.cancel()
                    }
                    secondAnimatorSet.removeAllListeners()
                    secondAnimatorSet.end()
                    secondAnimatorSet.cancel()
                    loaderLayout.secondAnimatorSet = null
                }
                val thirdAnimatorSet = loaderLayout.thirdAnimatorSet
                if (thirdAnimatorSet != null) {
                    for (child in thirdAnimatorSet.childAnimations) {
                        child.removeAllListeners()
                        child.cancel()
                    }
                    thirdAnimatorSet.removeAllListeners()
                    thirdAnimatorSet.end()
                    thirdAnimatorSet.cancel()
                    loaderLayout.thirdAnimatorSet = null
                }
                // Each show() builds a fresh loader layout, so this one is not reused.
                this.loaderLayout = null
            }
            dialog.dismiss()
        }

        // Runs even when nothing was showing, so an earlier postDelayedDismiss never fires after
        // this.
        if (dismissRunnable != null && handler != null) {
            handler!!.removeCallbacks(dismissRunnable)
        }
    }

    override fun show() {
        if (!enabled) {
            return
        }

        if (dialog == null) {
            createDialog()
        }

        val dialog = this.dialog
        // A dialog that is already showing is left as it is, so calling show() twice does not
        // rebuild its content.
        if (dialog == null || dialog.isShowing) {
            return
        }

        if (this.loaderLayout != null) {
            this.loaderLayout = null
        }
        val activityHandler = activityHandlerRef.get() ?: return
        // Throws if the handler is still alive but its activity is null.
        this.loaderLayout = BalloonLoaderLayout(activityHandler.activity!!)
        dialog.setContentView(loaderLayout)
        dialog.show()
    }
}
