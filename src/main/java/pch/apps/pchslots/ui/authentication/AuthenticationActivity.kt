/*
 * Runs the registration upgrade screen: onCreate reads the launch extras into fields, rejects any
 * required permission other than the four registration levels, and builds either a wrapper view
 * for guests or a single form through showFormView. Presenter and form callbacks end in
 * updateFormState, which sets an OK result with flags and finishes, or in showEmailError, which
 * rewrites the permission and step fields and slides a second form in. The permission, step and
 * fieldData fields are shared between onCreate, showEmailError and showFormView, so they must be
 * set before showFormView reads them. Privacy manager views are placed into whichever tracked
 * dialog is showing.
 */
package pch.apps.pchslots.ui.authentication

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import app.authentication.listeners.AuthAnimatorUpdateListener
import com.moengage.inapp.MoEInAppHelper
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import org.json.JSONObject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.databinding.AuthenticationActivityBinding
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.FieldCode
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.presenter.authentication.AuthenticationPresenter
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.authentication.AuthenticateI
import pch.apps.pchslots.mvp.view.authentication.AuthenticationView
import pch.apps.pchslots.ui.base.UserConsentUtilBaseActivity
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements both view interfaces, so the presenter and the forms call back into this one
 * instance.
 */
class AuthenticationActivity : UserConsentUtilBaseActivity<AuthenticationView>(), AuthenticationView, AuthenticateI {
    lateinit var binding: AuthenticationActivityBinding

    /**
     * Filled by setComponent and returned by the presenter getter below.
     */
    @Inject
    lateinit var authenticationPresenter: AuthenticationPresenter

    @Inject
    lateinit var resourceHandler: ResourceHandler

    /**
     * The safe-call chain passes null for the USP string and uuid when the consent has no CCPA
     * part.
     */
    override fun storeConsent(consent: SPConsents, isAccept: Boolean, isIab: Boolean) {
        authenticationPresenter.notifyPrivacyManagerChangeAndStoreSellUserDataFlag(
                consent.ccpa?.consent?.uspstring,
                consent.ccpa?.consent?.uuid,
                isIab,
                isAccept)
    }

    override fun onPrivacyManagerShown() {
        authenticationPresenter.storePrivacyManagerTimeStamp()
    }

    /**
     * Chooses which layout onCreate builds and sets the newUserRegister result extra.
     */
    var viewType: AuthenticationViewType? = null
    private var currentPermission: UserTypePermission? = null
    var requiredPermission: UserTypePermission? = null
    /**
     * Defaults to true both here and when the extra is absent.
     */
    private var showSignInFirst =  true

    var showSignInAdPreferences = false
    var showSignUpAdPreferences = false
    var eventSource: RegistrationEventsUseCase.EventSource? = null

    /**
     * A first step forces the form to request MINI_REG_PLUS; isSecondStepOfTwo makes showFormView
     * slide the form in through the clone container.
     */
    private var isFirstStepOfTwo = false
    var isSecondStepOfTwo = false

    private var formView : FormView? = null

    /**
     * Kept as fields so onDestroy can destroy them and the privacy manager methods can find the
     * one showing.
     */
    private var forgotPasswordDialog: ForgotPasswordDialog? = null
    private var silverRegEmailDetectedDialog: SilverRegEmailDetectedDialog? = null
    private var validateEmailDialog: ValidateEmailDialog? = null

    enum class AuthenticationViewType(val value: Int) {
        UPGRADE_GUEST_USER_VIEW(0),
        UPGRADE_SIGNED_USER_VIEW(1);

        companion object {
            /**
             * Returns null for an unknown value. Bundle.getInt gives 0 for a missing key, so a
             * launch without PARAM_VIEW_TYPE maps to UPGRADE_GUEST_USER_VIEW.
             */
            fun fromValue(value: Int): AuthenticationViewType? = values().firstOrNull { it.value == value }
        }
    }
    //param for two-step registrations
    private var fieldData : HashMap<FieldCode, Any>? = null

    /**
     * Copied into FullRegistrationFormView.instantWin when the full form is built.
     */
    var isInstantWin : Boolean = false

    override val presenter: Presenter<AuthenticationView>
        get() = authenticationPresenter

    /**
     * No fragments are used; the views are built directly in onCreate and showFormView.
     */
    override fun createFragment(tag: String, params: Bundle?): Fragment? {
        return null
    }

    override fun onStart() {
        super.onStart()
        Timber.e("MoEngage InApp - showInApp(...)")
        // Runs on every start, so in-app messages are shown again each time the activity returns
        // to the foreground.
        MoEInAppHelper.getInstance().showInApp(this)
    }

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthenticationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no extras every field keeps its default, requiredPermission stays null and creation
        // fails at the check below.
        intent.extras?.let { bundle ->
            viewType = AuthenticationViewType.fromValue(bundle.getInt("PARAM_VIEW_TYPE"))
            currentPermission = UserTypePermission.fromValue(bundle.getInt("PARAM_CURRENT_PERMISSION"))
            requiredPermission = UserTypePermission.fromValue(bundle.getInt("PARAM_REQUIRED_PERMISSION"))
            showSignInFirst = bundle.getBoolean("PARAM_SHOW_SIGN_IN_FIRST", true)
            showSignInAdPreferences = bundle.getBoolean("PARAM_SHOW_SIGN_IN_AD_PREFERENCES", false)
            showSignUpAdPreferences = bundle.getBoolean("PARAM_SHOW_SIGN_UP_AD_PREFERENCES", false)
            eventSource = RegistrationEventsUseCase.EventSource.fromValue(bundle.getInt("PARAM_SOURCE"))
            isFirstStepOfTwo = bundle.getBoolean("PARAM_IS_FIRST_STEP_OF_TWO", false)
            isSecondStepOfTwo = bundle.getBoolean("PARAM_IS_SECOND_STEP_OF_TWO", false)
            isInstantWin = bundle.getBoolean("PARAM_IS_INSTANT_WIN", false)
            // fieldData is only replaced when the key is present; otherwise it stays null and no
            // password is prefilled.
            if (bundle.containsKey("PARAM_FIELD_DATA")) fieldData = bundle.getSerializable("PARAM_FIELD_DATA") as HashMap<FieldCode, Any>
        }
        // Any other permission, including null from a missing or unknown extra, throws, so the
        // activity fails during creation.
        if (requiredPermission == UserTypePermission.MINI_REG ||
                requiredPermission == UserTypePermission.MINI_REG_PLUS ||
                requiredPermission == UserTypePermission.FULL_REG_SILVER ||
                requiredPermission == UserTypePermission.FULL_REG_GOLD) {

            // A null viewType falls to the empty branch and leaves rootContainer empty.
            when (viewType) {
                AuthenticationViewType.UPGRADE_GUEST_USER_VIEW -> {
                    val authenticationWrapperView = AuthenticationWrapperView(this)
                    // Each tap creates a new dialog and replaces the field, so only the latest
                    // dialog is destroyed in onDestroy or checked for privacy manager views.
                    authenticationWrapperView.setOnForgotPasswordListener { email ->
                        forgotPasswordDialog = ForgotPasswordDialog(this, email) {
                            // A privacy manager shown in the dialog closes with it.
                            this.setPrivacyManagerOpen(false)
                        }
                        forgotPasswordDialog?.show()
                        // The tap is logged after the dialog is shown.
                        authenticationPresenter.onUITap(UITapLogService.UITapName.FORGOT_PASSWORD, UITapLogService.UITapType.SIGN_IN)

                    }
                    // The !! operators below throw if the current permission or event source
                    // extras did not map to a value.
                    val formReqPermission = if (isFirstStepOfTwo) UserTypePermission.MINI_REG_PLUS else requiredPermission
                    formView = authenticationWrapperView.showFormView(
                            currentPermission!!,
                            formReqPermission!!,
                            showSignInFirst,
                            isFirstStepOfTwo,
                            { name ->
                                authenticationPresenter.trackRegistrationEvent(
                                        if (name == SignInView::class.java.name) "SignIn_Shown" else "MiniRegPlus_Shown",
                                        name,
                                        eventSource
                                )
                            },
                            eventSource!!
                    )
                    authenticationWrapperView.autoFocus = showSignInAdPreferences
                    authenticationWrapperView.isLoading = showSignUpAdPreferences
                    binding.rootContainer.addView(authenticationWrapperView)
                }
                // A signed user skips the sign-in choice and goes straight to a form.
                AuthenticationViewType.UPGRADE_SIGNED_USER_VIEW -> showFormView()
                else -> {}
            }
        } else {
            throw IllegalArgumentException("UserTypePermission $requiredPermission not supported. Must be MINI_REG, MINI_REG_PLUS, FULL_REG_SILVER, FULL_REG_GOLD")
        }
    }

    /**
     * The dialogs are destroyed after the superclass teardown; on API 27 landscape is requested
     * first.
     */
    public override fun onDestroy() {
        super.onDestroy()

        // on Android 8.1 switch back to landscape orientation
        if (Build.VERSION.SDK_INT == 27) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        forgotPasswordDialog?.destroy()
        silverRegEmailDetectedDialog?.destroy()
        validateEmailDialog?.destroy()
    }

    fun showFormView() {
        // This overwrites the field itself, so later reads see MINI_REG_PLUS while
        // isFirstStepOfTwo is true.
        requiredPermission = if (isFirstStepOfTwo) UserTypePermission.MINI_REG_PLUS else requiredPermission

        // Only the reference is dropped; a view already added to a container stays there.
        if (formView != null) formView = null

        var formViewClassName: String? = null

        // FULL_REG levels build the full form and MINI_REG levels build the mini form; any other
        // value leaves formViewClassName null, so no event is tracked.
        when (requiredPermission) {
            UserTypePermission.FULL_REG_SILVER,
            UserTypePermission.FULL_REG_GOLD -> {
                formView = FullRegistrationFormView(this@AuthenticationActivity).apply {
                    fieldData?.let {
                        // The password is stored by showEmailError, so the second step opens with
                        // it filled in.
                        it[FieldCode.PASSWORD]?.let { password ->
                            userPassword = password as String
                        }
                    }
                    this.instantWin = this@AuthenticationActivity.isInstantWin
                    this.showAdPreferences = showSignUpAdPreferences
                    formViewClassName = FullRegistrationFormView::class.java.name
                    source = eventSource!!
                }
            }
            UserTypePermission.MINI_REG,
            UserTypePermission.MINI_REG_PLUS -> {
                formView = MiniRegPlusUpgradeFormView(this@AuthenticationActivity).apply {
                    firstStepOfTwo = this@AuthenticationActivity.isFirstStepOfTwo
                    showAdPreferences = showSignUpAdPreferences
                    formViewClassName = MiniRegPlusUpgradeFormView::class.java.name
                    source = eventSource!!
                }
            }
            else -> {}
        }

        // Fill viewport stretches a short form to the screen height while a long form can still
        // scroll.
        val scrollView = ScrollView(this@AuthenticationActivity)
        scrollView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        scrollView.isFillViewport = true
        scrollView.isVerticalScrollBarEnabled = false
        scrollView.addView(formView)

        // The clone is placed one container width to the right and made visible; two 350 ms
        // animators then run together. With a width of 1080, one runs 0 to -1080 with listener id
        // 1 and the other runs 1080 to 0 with listener id 0.
        if (isSecondStepOfTwo) {
            // Add the form to the clone container
            binding.rootClone.addView(scrollView)
            // Create animators
            binding.rootClone.x = binding.rootContainer.width.toFloat()
            binding.rootClone.visibility = View.VISIBLE
            val backgroundFade = ValueAnimator.ofFloat(0F, -1F * binding.rootContainer.width)
            backgroundFade.addUpdateListener(AuthAnimatorUpdateListener(this, 1))
            backgroundFade.duration = 350L
            backgroundFade.interpolator = AccelerateInterpolator()
            val foregroundAnimation = ValueAnimator.ofFloat(binding.rootClone.x, 0F)
            foregroundAnimation.addUpdateListener(AuthAnimatorUpdateListener(this, 0))
            foregroundAnimation.duration = 350L
            foregroundAnimation.interpolator = AccelerateInterpolator()

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(backgroundFade, foregroundAnimation)
            animatorSet.start()
        } else {
            binding.rootContainer.addView(scrollView)
        }

        // Runs only when a form was built; the mini form gives "MiniReg_Shown" and the full form
        // "FullReg_Shown".
        formViewClassName?.let {
            authenticationPresenter.trackRegistrationEvent(
                    if (it == MiniRegPlusUpgradeFormView::class.java.name) "MiniReg_Shown" else "FullReg_Shown",
                    it,
                    eventSource
            )
        }
    }

    /**
     * The first showing dialog wins: forgot-password, then silver email detected; if neither is
     * showing, the consent library shows the view.
     */
    override fun addPrivacyManagerView(view: View) {
        forgotPasswordDialog?.run {
            if (this.isShowing) {
                this.addView2(view)
                return
            }
        }
        silverRegEmailDetectedDialog?.run {
            if (this.isShowing) {
                this.addView2(view)
                return
            }
        }
        spConsentLib.showView(view)
    }

    /**
     * Checks in the same order as addPrivacyManagerView, so a view is removed from where it was
     * added as long as the dialogs' showing state has not changed in between.
     */
    override fun removePrivacyManagerView(view: View) {
        forgotPasswordDialog?.run {
            if (this.isShowing) {
                this.removeView2(view)
                return
            }
        }
        silverRegEmailDetectedDialog?.run {
            if (this.isShowing) {
                this.removeView2(view)
                return
            }
        }
        spConsentLib.removeView(view)
    }

    /**
     * The form is told of a manual exit before the result is built. The result is always
     * RESULT_OK, and the activity finishes right after.
     */
    override fun updateFormState(manualExit: Boolean, isInvalidUser: Boolean, onUserSignedIn: Pair<Boolean, Boolean>?) {
        if (manualExit) formView?.onFormDismissed()
        val resultIntent = Intent()
        resultIntent.putExtra("manualExit", manualExit)
        // True for the guest view and false for a signed user.
        resultIntent.putExtra("newUserRegister", viewType == AuthenticationViewType.UPGRADE_GUEST_USER_VIEW)
        resultIntent.putExtra("InvalidUser", isInvalidUser)

        onUserSignedIn?.apply {
            // onUserSignedIn is written only when the pair's first value is true; its second value
            // becomes the extra.
            if (this.first) {
                resultIntent.putExtra("onUserSignedIn", this.second)
            }
        }

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Turns the screen into the second step of two: it moves from MINI_REG_PLUS to FULL_REG_GOLD,
     * keeps the password for prefill and sets isSecondStepOfTwo so the new form slides in. These
     * fields must be set before showFormView, which reads them.
     */
    override fun showEmailError(password: String) {
        currentPermission = UserTypePermission.MINI_REG_PLUS
        requiredPermission = UserTypePermission.FULL_REG_GOLD
        showSignInFirst = false
        isFirstStepOfTwo = false
        isSecondStepOfTwo = true
        fieldData = hashMapOf(FieldCode.PASSWORD to password)
        eventSource = RegistrationEventsUseCase.EventSource.ACTION
        showFormView()
    }

    /**
     * Each of these ends the activity as a non-manual exit, passing the blocked flag as the
     * invalid-user result.
     */
    override fun onCancel(isBlocked: Boolean) = updateFormState(false, isBlocked)
    override fun showLoginScreen(isBlocked: Boolean) = updateFormState(false, isBlocked)
    override fun closeAuthentication(userBlocked: Boolean) = updateFormState(false, userBlocked)
    override fun stopLoadingAndShowFacebookView(isBlocked: Boolean) = updateFormState(false, isBlocked)
    /**
     * The second step reuses showEmailError, so the password carries over to the full form.
     */
    override fun continueToSecondStep(password: String) = showEmailError(password)
    /**
     * Finishing reports the sign-in flag through setLoading.
     */
    override fun finishAuthentication(signedIn: Boolean) = setLoading(signedIn)
    override fun showAuthenticationView() = showFormView()

    override fun handlePubData(pubDataJson: JSONObject) {
        authenticationPresenter.populatePubData(pubDataJson)
    }
    override fun showValidationDialog(errType: ValidateEmailView.DialogType, positiveAction: () -> Unit, cancelAction: () -> Unit, negativeAction: () -> Unit, email: String?, errText: String?) {
        // Any previous dialog is dismissed before the field is replaced, so only one validation
        // dialog is tracked.
        validateEmailDialog?.dismiss()
        validateEmailDialog = ValidateEmailDialog(this, errType, externalDismissCallback = {
            setPrivacyManagerOpen(false)
        }, doneCallback = positiveAction, dismissCallback = cancelAction, resendCallback = negativeAction)
        // Email and error text are applied only when given; otherwise the dialog keeps its own
        // defaults.
        email?.let {
            validateEmailDialog?.email = it
        }
        errText?.let {
            validateEmailDialog?.errorText = it
        }
        validateEmailDialog?.show()
    }

    /**
     * Asks a silver user whose email was detected to set a password; email prefills the field.
     */
    fun showSilverRegEmailDetectedDialog(email: String) {
        silverRegEmailDetectedDialog?.dismiss()
        // The callback object closes the privacy manager when this dialog is dismissed.
        silverRegEmailDetectedDialog = SilverRegEmailDetectedDialog(this, SilverRegEmailDetectedDismissCallback(this))
        silverRegEmailDetectedDialog?.email = email
        silverRegEmailDetectedDialog?.show()
    }

    override fun showMessageResource(messageResId: Int) {
        // Skipped while finishing, so no popup is attached to a closing window.
        if (!isFinishing) PopupGeneric(this, resourceHandler.getErrorMessage(messageResId)).show()
    }

    override fun showActionPrompt(displayedText: Int, optionLabel: String, callback: () -> Unit) {
    }

    /**
     * Finishes the activity rather than showing progress: the pair's first value is true, so the
     * flag becomes the onUserSignedIn extra.
     */
    override fun setLoading(loading: Boolean) {
        updateFormState(false, onUserSignedIn = Pair(true, loading))
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun getViewInstance(): AuthenticationView {
        return this
    }

    /**
     * Injects the presenter and resourceHandler, which the other methods use only after this runs.
     */
    override fun setComponent(injectorComponent: ActivityInjectorComponent) {
        injectorComponent.injectAuthenticationActivity(this)
    }

    companion object {
        const val DEFAULT_INT: Int = 0
    }

    /**
     * Back counts as a manual exit: the form is dismissed and updateFormState finishes with
     * manualExit set to true.
     */
    override fun onBackPressed() {
        updateFormState(true)
    }
}
