package com.applovin.mediation.nativeAds

import android.view.View
import com.criteo.publisher.CriteoInterstitialActivity
import com.draratix.android.sdk.activity.DraraTixBaseViewController
import com.draratix.android.sdk.activity.DraraTixNoOffersActivity
import com.draratix.android.sdk.activity.c0_2
import com.inmobi.media.i9
import com.inmobi.media.s4
import com.inmobi.media.u7
import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.slotcommons.component.token_earner.TokenEarnerLayout
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.pchslots.mvp.model.services.authenticate.model.FullRegFormData
import pch.apps.pchslots.ui.authentication.ForgotPasswordView
import pch.apps.pchslots.ui.authentication.FullRegistrationFormView
import pch.apps.pchslots.ui.authentication.MiniRegPlusFormView
import pch.apps.pchslots.ui.authentication.MiniRegPlusUpgradeFormView
import pch.apps.pchslots.ui.authentication.PasswordConfirmationDialog
import pch.apps.pchslots.ui.authentication.SetPasswordView
import pch.apps.pchslots.ui.authentication.SilverRegEmailDetectedView
import pch.apps.pchslots.ui.authentication.UserBlockedDialog
import pch.apps.pchslots.ui.common.left_slider.tournament_end.TournamentTotalsView
import pch.apps.pchslots.ui.hamburger_menu.HamburgerMenuAdapter
import pch.apps.pchslots.ui.home.HomeFragment
import pch.apps.pchslots.ui.ktx.getText
import pch.apps.pchslots.ui.slot_machine.popup.GlitchPopUp
import pch.apps.pchslots.ui.sweeps.FullScreenSweepFragment
import pch.apps.pchslots.ui.sweeps.SweepstakesWallFragment
import pch.apps.pchslots.ui.web.appnexus.AppNexusBannerViewActivity

/**
 * Shared click listener; [b] selects which action is run on the target object [c].
 */
class a_2(
    @JvmField val c: Any,
    @JvmField val b: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each value of b expects c to be one fixed type. A mismatched pair fails with
        // ClassCastException at the cast and does not fall through.
        when (b) {
            0 -> MaxNativeAdView.b(
                c as MaxNativeAd,
                view
            )
            1 -> {
                val activity = c as CriteoInterstitialActivity
                activity.a(true)
            }
            2 -> DraraTixNoOffersActivity.a(
                c as DraraTixNoOffersActivity,
                view
            )
            3 -> c0_2.a(
                c as DraraTixBaseViewController,
                view
            )
            4 -> i9.a(
                c as i9,
                view
            )
            5 -> s4.a(
                c as s4,
                view
            )
            6 -> u7.a(
                c as u7,
                view
            )
            7 -> {
                val layout = c as TokenEarnerLayout
                val binding = layout.binding
                // popUpShown still holds the state from before this click and is flipped only at
                // the end, so this branch closes the pop-up and the other branch opens it.
                if (layout.popUpShown) {
                    binding.tokenEarnerButton.setImageResource(R.drawable.token_earner_popup_open)
                    // The animation runs only when infoEnabled, but the listener is notified
                    // either way.
                    if (layout.infoEnabled) {
                        binding.mIAdView.hideAnimation.start()
                    }
                    layout.listener?.dismiss()
                } else {
                    binding.tokenEarnerButton.setImageResource(R.drawable.token_earner_popup_close)
                    if (layout.infoEnabled) {
                        binding.mIAdView.showAnimation.start()
                    }
                    layout.listener?.show()
                }
                layout.popUpShown = !layout.popUpShown
            }
            8 -> {
                val dialog = c as GenericDialog
                // Sets the dismissed flag before closing, so it is already true while close()
                // runs.
                dialog.dismissed = true
                dialog.close()
            }
            9 -> {
                val view1 = c as ForgotPasswordView
                // The progress dialog is shown only for valid input, just before the recovery
                // request is sent.
                if (view1.validateFields()) {
                    view1.pchAppProgressDialog.show()
                    view1.presenter.sendPasswordRecoveryEmail(view1.binding.inputLayoutEmail.getText())
                }
            }
            10 -> {
                val view1 = c as FullRegistrationFormView
                val binding = view1.binding
                // Clears any earlier error before validating, so a stale message does not stay
                // visible after a new attempt.
                binding.errorTextView.setText("")
                binding.errorTextView.setVisibility(
                    View.GONE
                )
                if (view1.validateFields()) {
                    val checkBox1Val =
                        if (binding.checkBox1.isChecked) binding.checkBox1.contentDescription.toString() else ""
                    val checkBox2Val =
                        if (binding.checkBox2.isChecked) binding.checkBox2.contentDescription.toString() else ""
                    // Joins the content descriptions of the checked boxes, with a comma only when
                    // both are checked. "A" and "B" give "A,B", only the second gives "B", and
                    // neither gives "".
                    val userAgreement = "$checkBox1Val${
                        if (checkBox1Val.isNotEmpty() && checkBox2Val.isNotEmpty()) {
                            ","
                        } else {
                            ""
                        }
                    }$checkBox2Val"
                    view1.userPassword?.length
                    view1.presenter.submitRegistration(
                        FullRegFormData(
                            binding.spinner2.getSelectedItemCode(),
                            null,
                            null,
                            binding.inputField1.text?.toString(),
                            binding.inputField2.text?.toString(),
                            binding.inputField3.text?.toString(),
                            binding.spinner1.getSelectedItemCode(),
                            binding.inputField5.text?.toString(),
                            null,
                            userAgreement,
                            binding.inputField4.text?.toString()
                        )
                    )
                }
            }
            11 -> {
                val view1 = c as MiniRegPlusFormView
                if (view1.validateFields()) {
                    view1.presenter.submitRegistration(
                        view1.firstStepOfTwo,
                        view1.binding.inputField3.text.toString(),
                        view1.binding.inputField4.text.toString(),
                        view1.binding.inputField2.text.toString(),
                        view1.binding.inputField5.text.toString(),
                        view1.binding.inputField1.text.toString()
                    )
                }
            }
            12 -> {
                val view1 = c as MiniRegPlusUpgradeFormView
                if (view1.validateFields()) {
                    view1.presenter.showFieldErrors(
                        view1.binding.inputField1.text?.toString(),
                        view1.binding.inputField2.text?.toString()
                    )
                }
            }
            13 -> {
                val dialog = c as PasswordConfirmationDialog
                // Confirms only when the field text is non-null. An empty string still goes
                // through.
                dialog.binding.editTextPassword.getText()?.toString()?.let {
                    dialog.onConfirm(
                        it
                    )
                }
            }
            14 -> {
                val view1 = c as SetPasswordView
                if (view1.validateFields()) {
                    view1.pchAppProgressDialog.show()
                    // If credentials is null, both of its values are passed as null.
                    view1.presenter.submitPassword(
                        view1.addPasswordType,
                        view1.binding.inputLayoutPassword.getText(),
                        view1.binding.inputLayoutPassword2.getText(),
                        view1.credentials?.first,
                        view1.credentials?.second
                    )
                }
            }
            15 -> {
                val view1 = c as SilverRegEmailDetectedView
                // No validation runs here, so the progress dialog and the request always follow
                // the click.
                view1.pchAppProgressDialog.show()
                view1.presenter.onEmailDetected(view1.binding.inputLayoutEmail.getText())
            }
            16 -> {
                val dialog = c as UserBlockedDialog
                // The button action runs before the dialog closes.
                dialog.onButtonClick()
                dialog.close()
            }
            17 -> {
                val view1 = c as TournamentTotalsView
                view1.navigationHandler?.goBack()
            }
            18 -> {
                val adapter = c as HamburgerMenuAdapter
                adapter.signButtonClickListener?.onSignButtonClick()
            }
            19 -> HomeFragment.onPlayButtonClick(
                c as HomeFragment
            )
            20 -> {
                val up = c as GlitchPopUp
                // The cancel callback, if one is set, runs before the pop-up is dismissed.
                up.onCancelCallback?.invoke()
                up.dismiss()
            }
            21 -> {
                var fragment = c as FullScreenSweepFragment
                fragment.mainActivity?.setTabPosition(806, -1)
            }
            22 -> {
                var fragment = c as SweepstakesWallFragment
                // The tab is switched before the wall content is refreshed.
                fragment.mainActivityI.setTabIndex(0)
                fragment.presenter.refresh()
            }
            else -> {
                // Any b outside 0..22 ends up here, so c must then be an
                // AppNexusBannerViewActivity.
                val activity = c as AppNexusBannerViewActivity
                if (!activity.preventClose) {
                    // -1 is Activity.RESULT_OK. While preventClose is set, the click does nothing.
                    activity.setResult(-1, activity.createResultIntent())
                    activity.finish()
                }
            }
        }
    }
}
