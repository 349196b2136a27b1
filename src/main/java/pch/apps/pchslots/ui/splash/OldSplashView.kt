/*
 * Shows the splash screen: it inflates the old splash layout and gets its presenter and resource
 * handler injected when attached to a window. On start it picks a deep link from the held intent
 * and passes it, with the WebView user agent, to the presenter. It plays a progress-bar fill
 * followed by a balloon animation, keeping the animator in a list that the lifecycle callbacks
 * pause, resume and cancel. Presenter callbacks are answered with popups, the blocking dialog, or
 * calls to the nullable controller. startInitialization reads the lateinit presenter, so it must
 * run after injection; pendingStart lets a caller defer it until attach.
 */
package pch.apps.pchslots.ui.splash

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout

import icepick.State

import javax.inject.Inject

import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.PartialSplashTopViewBinding
import pch.apps.pchslots.databinding.SplashOldBinding
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.presenter.splash.SplashPresenter
import pch.apps.pchslots.mvp.view.splash.SplashView
import pch.apps.pchslots.ui.MainActivityI
import pch.apps.pchslots.ui.authentication.showBlockingDialog
import pch.apps.pchslots.ui.base.BaseDaggerView
import pch.apps.pchslots.ui.base.ComponentExposer
import pch.apps.pchslots.utils.DeepLinkUtils
import pch.apps.pchslots.utils.ktx.errorForView
import pch.apps.pchslots.utils.ktx.errorWithOptionForView

import timber.log.Timber

class OldSplashView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), SplashView, LifeCycleView {
	val binding: SplashOldBinding
	/**
	 * Holds the running combined animation set. onPause replaces the list with only the started
	 * animators, and onDestroy cancels them and sets it to null, after which animateInit no longer
	 * tracks new sets.
	 */
	private var animators: ArrayList<Animator>? = ArrayList()
	private val topBinding: PartialSplashTopViewBinding
	var controller: SplashController? = null

	/**
	 * Saved through Icepick so the key survives state restore; the injector reads and writes it.
	 */
	@State
	var componentKey: String? = null
	@Inject
	lateinit var splashPresenter: SplashPresenter
	@Inject
	lateinit var resourceHandler: ResourceHandler

	/**
	 * Set by the caller before startInitialization. Its data or its "deeplink" extra selects the
	 * deep link, and the "startUpPromoDeepLink" extra may be added to it. Cleared on detach.
	 */
	var intent: Intent? = null
	/**
	 * Set by showOptions and read when the first balloon's animation finishes, to decide whether
	 * the balloons and container are hidden.
	 */
	private var promoShown = false

	private val injector = DaggerInjectorForViewGroup()
	/**
	 * When true at attach time, startInitialization runs right after injection and the flag is
	 * reset, so one request starts initialization once.
	 */
	var pendingStart = false

	init {
		LayoutInflater.from(context).inflate(R.layout.splash_old, this)

		binding = SplashOldBinding.bind(this)
		topBinding = binding.topBlock

		// Lets child views such as the balloons draw outside this layout's bounds.
		clipChildren = false
		clipToPadding = false
	}

	/**
	 * Connects this view to BaseDaggerView: the component key is stored on the outer view, the
	 * view component comes from the activity's ActivityInjectorComponent, and fields are injected
	 * into the outer view. The casts throw if the components are of other types.
	 */
	private inner class DaggerInjectorForViewGroup : BaseDaggerView<SplashView, ViewGroup, BaseComponent, BaseComponent>() {
		private val owner: OldSplashView = this@OldSplashView

		override val view: SplashView
			get() = this@OldSplashView

		override fun setComponentKey(key: String?) {
			owner.componentKey = key
		}

		override fun injectView(component: BaseComponent, viewContainer: ViewGroup) {
			(component as ActivityViewInjectorComponent).injectOldSplashView(owner)
		}

		override val componentKey: String?
			get() = owner.componentKey

		override val context: Context
			get() = this@OldSplashView.getContext()

		override fun createComponent(parentComponent: BaseComponent): BaseComponent {
			return (parentComponent as ActivityInjectorComponent).activityViewInjector
		}

		override val presenter: Presenter<SplashView>
			get() = owner.splashPresenter
	}

	fun startInitialization() {
		// post defers the animation to the view's message queue, so it starts after the current
		// call returns rather than inside it.
		post { animateInit(this) }

		// A temporary WebView is created only to read the default user agent string.
		val userAgent = WebView(context).settings.userAgentString

		Timber.d("User Agent: %s", userAgent)

		val deepLinkResult = this.intent?.let {
			val bundle = it.extras
			val uri1 = it.data
			val deepLink = bundle?.getString("deeplink")?.let(Uri::parse)

			val uri: Uri?
			val signInWithDeepLinkData: Boolean

			// Intent data wins over the "deeplink" extra. Example: data holds a promo URI, so uri
			// is that URI, the flag is true and the extra is set. Data is null and "deeplink"
			// holds a link, so the parsed Uri is used with the flag false. Neither is present, so
			// uri is null.
			when {
				uri1 != null -> {
					uri = uri1

					// only promo deep links carried in the intent data sign in with the deep link
					if (DeepLinkUtils.getDeepLinkType(context, uri1) == DeepLinkUtils.Type.PROMO) {
						this.intent?.putExtra("startUpPromoDeepLink", true)
						signInWithDeepLinkData = true
					} else {
						signInWithDeepLinkData = false
					}
				}
				else -> {
					uri = deepLink
					signInWithDeepLinkData = false
				}
			}

			DeepLinkResult(uri, signInWithDeepLinkData)
		}

		// With no intent, deepLinkResult is null, so the presenter gets a null uri and false.
		splashPresenter.openDeepLink(userAgent, deepLinkResult?.uri, deepLinkResult?.signInWithDeepLinkData ?: false)
	}

	@Suppress("SameParameterValue")
	private data class DeepLinkResult(val uri: Uri?, val signInWithDeepLinkData: Boolean)

	override fun hideLogo() {
		controller?.hideSplash()
	}

	override fun startLoading() {
		(context as MainActivityI?)?.finishActivity()
	}

	override fun showBlockedUserExperience(url: String, deepLinkData: String?) {
		context.showBlockingDialog(url, deepLinkData) {}
	}

	override fun finishSplash() {}

	/**
	 * Despite the name, it shows the error message as a non-cancelable fail popup with its close
	 * button hidden.
	 */
	override fun setProgress(errorReasonResourceId: Int) {
		resourceHandler.getErrorMessage(errorReasonResourceId).let { message ->
			PopupGeneric(context, message).apply {
				setIcon(R.drawable.img_popups_icon_fail)
				setCancelable(false)
				hideCloseButton = true
				show()
			}
		}
	}

	override fun showActionPrompt(errorReasonResourceId: Int, optionTextId: String, callback: () -> Unit) {
		errorWithOptionForView(resourceHandler, errorReasonResourceId, optionTextId, callback).popup.show()
	}

	override fun showMessageResource(errorReasonResourceId: Int) {
		errorForView(resourceHandler, errorReasonResourceId).popup.show()
	}

	/**
	 * Injection needs the host context to implement ComponentExposer; in layout edit mode it is
	 * skipped.
	 */
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		if (!isInEditMode) {
			val componentName = (context as ComponentExposer).componentKey
			injector.attachView(this, componentName)

			if (pendingStart) {
				pendingStart = false
				startInitialization()
			}
		}
	}

	override fun onDestroy() {
		animators?.map { it.cancel() }
		animators = null
	}

	/**
	 * The sound player is released before the controller reference is dropped. The injector
	 * detaches before the superclass call.
	 */
	override fun onDetachedFromWindow() {
		controller?.soundPlayer?.release()
		controller = null
		intent = null

		injector.detachView()

		super.onDetachedFromWindow()
	}

	/**
	 * Animators that have not started are dropped from the list, so onResume only resumes the ones
	 * that were paused here.
	 */
	override fun onPause() {
		animators = ArrayList(animators?.filter { it.isStarted } as ArrayList<Animator>)
		animators?.forEach(Animator::pause)
	}

	override fun onResume() {
		animators?.map { it.resume() }
	}

	override fun onStarted() {}

	override fun onStop() {}

	/**
	 * When requested, the promo start-up flag is also put on the intent. Setting promoShown makes
	 * the balloons and container hide once the first balloon's animation finishes.
	 */
	override fun showOptions(soundOn: Boolean, shouldStartSplashDeepLink: Boolean) {
		if (shouldStartSplashDeepLink) {
			intent?.putExtra("startUpPromoDeepLink", true)
		}

		promoShown = true

		controller?.setSoundEnabled(soundOn)
	}

	companion object {
		fun animateInit(splashView: OldSplashView) {
			Timber.d("Animating app initialization")

			// Linear fill from 0 to 100 over 2500 ms after a 1500 ms delay, so the bar is at 50
			// about 2750 ms after start. The balloons follow at about 4000 ms.
			val progressAnimator = ObjectAnimator.ofInt(splashView.binding.progressBar, "progress", 0, 100).apply {
				duration = 2500
				startDelay = 1500
				interpolator = LinearInterpolator()
			}

			// Passed only to the first balloon's animator.
			val balloonsFinishedCallback = {
				if (splashView.promoShown) {
					splashView.binding.apply {
						balloons.visibility = View.INVISIBLE
						container.visibility = View.INVISIBLE
					}
				}
			}

			val balloons = splashView.binding.balloons.binding
			val balloonsAnimator = AnimatorSet().apply {
				playTogether(
					SplashBalloonsView.balloonAnimator(0, balloons.balloon1, balloonsFinishedCallback),
					SplashBalloonsView.balloonAnimator(1, balloons.balloon2),
					SplashBalloonsView.balloonAnimator(2, balloons.balloon3),
					SplashBalloonsView.balloonAnimator(3, balloons.balloon4),
					SplashBalloonsView.balloonAnimator(4, balloons.balloon5),
					SplashBalloonsView.balloonAnimator(5, balloons.balloon6),
					SplashBalloonsView.balloonAnimator(6, balloons.balloon7))

				addListener(object : Animator.AnimatorListener {
					override fun onAnimationRepeat(animator: Animator) {}
					override fun onAnimationEnd(animator: Animator) {}
					override fun onAnimationCancel(animator: Animator) {}
					// The balloons become visible only when their set starts, which is after the
					// progress bar completes.
					override fun onAnimationStart(animator: Animator) {
						splashView.binding.balloons.visibility = View.VISIBLE
					}
				})
			}

			// Played in sequence and added to the tracked list so the lifecycle callbacks reach
			// it. After onDestroy the list is null, so the set still starts but is not tracked.
			AnimatorSet().apply {
				playSequentially(progressAnimator, balloonsAnimator)

				val animators = splashView.animators

				@Suppress("RemoveExplicitTypeArguments")
				animators?.add(this)

				start()
			}
		}
	}
}
