/*
 * Switches between the sign-in view and the sign-up form. Index 0 fades the scroll view in and the
 * sign-in view out, while sliding the scroll view from one width left of x 0 to the bottom
 * guideline's x and the sign-in view from there to the top guideline's x. Any other index calls
 * showSignInView(null, true).
 */
package app.authentication.listeners

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import pch.apps.pchslots.ui.authentication.AuthenticationWrapperView

class WrapperClickListener(val wrapperView: AuthenticationWrapperView, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                wrapperView.binding.let { binding ->
                    val animatorSet = AnimatorSet()
                    animatorSet.interpolator = AccelerateInterpolator()
                    // playTogether starts all four animators at once, and they share the set's
                    // accelerate interpolator.
                    animatorSet.playTogether(
                        ObjectAnimator.ofFloat(binding.scrollView, View.ALPHA, 0F, 1F),
                        ObjectAnimator.ofFloat(binding.signInView, View.ALPHA, 1F, 0F),
                        ObjectAnimator.ofFloat(binding.scrollView, View.X,
                            (binding.scrollView.width * -1).toFloat(),
                            binding.bottomGuideline.x
                        ),
                        ObjectAnimator.ofFloat(binding.signInView, View.X,
                            binding.bottomGuideline.x,
                            binding.topGuideline.x
                        )
                    )
                    // Shows the form and sets the buttons when the slide starts, and hides sign-in
                    // when it ends.
                    animatorSet.addListener(AuthenticationWrapperView.SignUpFormAnimationListener(wrapperView))
                    wrapperView.runningAnimators.add(animatorSet)
                    animatorSet.start()
                    // The do-not-sell link's visibility follows isLoading as it is at the moment
                    // of the tap.
                    binding.headerView.setDoNotSellVisible(wrapperView.isLoading)
                    // formView must be non-null here, or the !! throws a NullPointerException; the
                    // listener receives the runtime class name of the form.
                    wrapperView.onViewChangedListener?.invoke(wrapperView.formView!!::class.java.name)
                }
            }

            else -> {
                wrapperView.showSignInView(null, true)
            }
        }
    }
}
