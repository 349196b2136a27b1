/*
 * Hosts the slot machine view and wires it up once the activity exists. onCreate reads an optional
 * pending game type from the arguments. onActivityCreated then either performs full setup of
 * sounds, score panel, listeners and the presenter's game setup, or, with a pending type, only
 * reattaches the slider listener and asks the presenter to resume. Either way the pending type is
 * cleared and the left slider is shown later. The binding lives between createContentView and
 * onDestroyView, and every binding!! relies on that window.
 */
package pch.apps.pchslots.ui.slot_machine

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.SlotMachineWrapperFragmentBinding
import pch.apps.pchslots.eventbus.slot_machine.SlotMachineEvent
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.ui.MainActivityI
import pch.apps.pchslots.ui.base.BaseFragment
import pch.apps.pchslots.ui.base.ComponentExposer
import pch.apps.pchslots.utils.ktx.errorForFragment
import pch.apps.pchslots.utils.ktx.errorWithOptionForFragment
import timber.log.Timber

class SlotMachineFragment : BaseFragment(), View {
    /**
     * Set from the arguments in onCreate; null means a fresh game.
     */
    private var pendingGameType: SlotMachineEvent.Type? = null

    /**
     * There is no fragment-level presenter; the slot machine view owns its own mPresenter.
     */
    override fun getPresenter(): Presenter<View>? = null

    override fun getViewInstance(): View = this

    private var binding: SlotMachineWrapperFragmentBinding? = null
    @Inject
    lateinit var mResourceHandler: ResourceHandler

    override fun createComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent {
        return activityComponent.fragmentInjector
    }

    override fun injectComponent(component: BaseComponent) {
        (component as FragmentInjectorComponent).injectSlotMachineFragment(this)
    }

    override fun showMessageResource(messageResId: Int) {
        // Nothing is shown when the helper returns null for this resource.
        errorForFragment(mResourceHandler, messageResId)?.popup?.show()
    }

    override fun showActionPrompt(errorCode: Int, message: String, callback: () -> Unit) {
        errorWithOptionForFragment(mResourceHandler, errorCode, message, callback)
            ?.let {
                it.popup?.show()
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val pendingType = pendingGameType
        val slotMachine = binding!!.slotMachine
        slotMachine.fragment = this
        if (!slotMachine.isInEditMode) {
            // The key comes from this fragment, assigned to slotMachine.fragment just above, so
            // that assignment must come before injection.
            val componentKey = (slotMachine.fragment as ComponentExposer).componentKey
            slotMachine.viewInjector.inject(slotMachine, componentKey)
            slotMachine.mPresenter.initialize()
            Timber.d("initSlotMachine $pendingType")
            // Integer division happens at each step. A resource value of 2 gives 3600 / 2 = 1800,
            // then 1800 / 1000 = 1, which is added to the base timer count below. Any value above
            // 3 gives 0, and a value of 0 throws ArithmeticException.
            val extraCount = 3600 / slotMachine.resources.getInteger(2131427380) / 1000
            slotMachine.timerCount = slotMachine.resources.getInteger(2131427379) + extraCount
            slotMachine.isReady = false
            slotMachine.mSoundPlayer.setEnabled(true)
            val mainBinding = slotMachine.binding
            // Without a pending game the view is built from scratch. With one, only the slider
            // listener is attached, a progress dialog is shown if present, and the presenter
            // resumes that game.
            if (pendingType == null) {
                slotMachine.mSoundPlayer.preload(mainBinding.slotMachineView.getSoundResourceList())
                val slotMachineView = mainBinding.slotMachineView
                // This method leaves the machine and both overlays invisible.
                slotMachineView.visibility = android.view.View.INVISIBLE
                val viewBinding = slotMachineView.binding
                viewBinding.topOverlay.visibility = android.view.View.INVISIBLE
                viewBinding.bottomOverlay.visibility = android.view.View.INVISIBLE
                val soundPlayer = slotMachine.mSoundPlayer
                val scorePanelListener = { slotMachine.onScorePanelClick() }
                viewBinding.rlReelsContainer.setSoundPlayer(soundPlayer)
                val scorePanel = viewBinding.scorePanel
                scorePanel.soundPlayer = soundPlayer
                scorePanel.listener = scorePanelListener
                scorePanel.refresh()
                slotMachineView.soundPlayer = soundPlayer
                slotMachineView.setSpinActionListener(object : SlotMachineScorePanelView.SpinActionListener {
                    override fun onSpinAnimationStart() {}

                    override fun onSpinRequested() {
                        slotMachine.onSpinAction()
                    }
                })
                slotMachineView.setScoreAnimatorManager(slotMachine)
                slotMachineView.setAnalyticsManager(slotMachine)
                // Screen size bucket reported to the presenter
                val screenLayout = slotMachine.context.resources.configuration.screenLayout and 0xf
                val screenSize = when (screenLayout) {
                    1 -> "SCREENLAYOUT_SIZE_SMALL"
                    2 -> "SCREENLAYOUT_SIZE_NORMAL"
                    3 -> "SCREENLAYOUT_SIZE_LARGE"
                    4 -> "SCREENLAYOUT_SIZE_XLARGE"
                    else -> "SCREENLAYOUT_SIZE_UNDEFINED"
                }
                // timerCount must be set above before setupGame reads it.
                slotMachine.mPresenter.setupGame(slotMachine.timerCount, screenSize)
                slotMachine.registerLifecycleView(slotMachineView.rightSprite)
                slotMachine.registerLifecycleView(slotMachineView.leftSprite)
                val leftSwipeView = mainBinding.leftSwipeView
                slotMachine.registerLifecycleView(leftSwipeView)
                mainBinding.infoText.movementMethod = ScrollingMovementMethod()
                mainBinding.infoButton.setOnClickListener { slotMachine.onInfoButtonClick() }
                slotMachineView.setSpinEventListener(slotMachine)
                leftSwipeView.setLeftSliderViewEventListener(slotMachine)
            } else {
                mainBinding.leftSwipeView.setLeftSliderViewEventListener(slotMachine)
                slotMachine.progressDialog?.show()
                slotMachine.mPresenter.resumePendingGame()
            }
        }
        // Cleared so that a later onActivityCreated for a recreated view takes the full-setup
        // path.
        pendingGameType = null
        val slotMachineAfterInit = binding!!.slotMachine
        val onEnd: () -> Unit = {}
        // Posting to the slider defers showLeftSlider to a later pass of the main thread's message
        // queue; the empty callback means nothing runs when it ends.
        slotMachineAfterInit.binding.leftSwipeView.post { slotMachineAfterInit.showLeftSlider(onEnd) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pendingGameTypeValue = arguments?.getInt("PENDING_GAME_TYPE_PARAM", -1) ?: -1
        // -1 is the default for a missing key; a value that matches no Type leaves pendingGameType
        // null.
        if(pendingGameTypeValue != -1) {
            pendingGameType = SlotMachineEvent.Type.values().firstOrNull{it.value == pendingGameTypeValue}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding; any binding!! access before createContentView runs again would
        // throw.
        binding = null
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): android.view.View {
        binding = SlotMachineWrapperFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the slot machine for lifecycle callbacks, then tells the host activity, cast
        // to MainActivityI, to hide its loading state.
        addLifeCycleView(binding!!.slotMachine)
        (activity as MainActivityI).hideLoading()
    }
}
