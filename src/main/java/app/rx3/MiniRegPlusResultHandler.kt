/*
 * Handles the outcomes of mini-registration-plus submission streams for the presenter, with
 * caseIndex choosing how the emitted value is read. Index 0 reads a MiniRegPlusResult and turns
 * its errors into field messages plus at most one special-case reaction. Index 2 reads a limit
 * flag, and indices 1 and above 2 forward a Throwable to onRegistrationError.
 */
package app.rx3

import io.reactivex.functions.Consumer
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.SpecialCaseDataTypes
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.SpecialCaseTypes
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.MiniRegPlusResult
import pch.apps.pchslots.mvp.presenter.authentication.MiniRegPlusPresenterImpl
import pch.apps.pchslots.mvp.view.authentication.FormError
import pch.apps.pchslots.ui.authentication.MiniRegPlusFormView
import pch.apps.pchslots.utils.cons.Constants.ERRORS

class MiniRegPlusResultHandler(
    private val presenter: MiniRegPlusPresenterImpl,
    private val caseIndex: Int
) : Consumer<Any> {
    override fun accept(arg: Any) {
        when (caseIndex) {
            0 -> {
                val result = arg as MiniRegPlusResult
                // Returning before touching the view means results arriving after detach are
                // dropped entirely, including the submit-button change.
                if (!presenter.isViewAttached()) return
                // Submit is disabled for success and failure alike, before either branch runs.
                presenter.view?.setSubmitEnabled(false)
                if (result.isSuccessful) {
                    presenter.view?.showProgress()
                    return
                }
                // A failed result must carry a non-null error list, or this throws.
                val errors = result.errors!!
                // Errors lacking a field code or message are skipped here but can still supply the
                // special case below.
                errors.filter { it.fieldCode != null && !it.errorMessage.isNullOrEmpty() }.forEach {
                    presenter.view?.showFormError(FormError(it.fieldCode!!, it.errorMessage!!, it.genericSuggestions))
                }
                // Only the first error with a special case drives the reaction. For errors [email
                // field error, terms-required error with no field], this shows one form error,
                // then the terms prompt.
                val errorData = errors.find { it.specialCase != null }
                if (errorData != null) {
                    when (errorData.specialCase) {
                        SpecialCaseTypes.EMAIL_VALIDATION_PSTSUP -> {
                            presenter.view?.setMode(MiniRegPlusFormView.MiniRegPlusFormMode.CONFIRM_EMAIL)
                            // The special-case data must hold a String under this key, or the cast
                            // or the !! throws, after the view mode has already changed.
                            presenter._refCode = errorData.specialCaseData!![SpecialCaseDataTypes.REF_CODE_EMAIL_VERIFICATION_PSTSUP] as String
                            presenter.formMode = MiniRegPlusFormView.MiniRegPlusFormMode.CONFIRM_EMAIL
                            presenter.onRegistrationEvent(null, "EmailVerify_Shown")
                        }
                        SpecialCaseTypes.MANDATE_PASSWORD -> presenter.view?.showPasswordPrompt()
                        SpecialCaseTypes.TERMS_REQUIRED -> presenter.view?.showTermsPrompt()
                        // Both cases reset the form the same way.
                        SpecialCaseTypes.INVALID_AUTH_TICKET, SpecialCaseTypes.DUPLICATE_SUBMISSION -> presenter.view?.clearForm()
                        SpecialCaseTypes.IP_BLOCK_PSTIP -> presenter.view?.showMessageResource(ERRORS.IP_BLOCK.value)
                        else -> presenter.view?.showMessageResource(ERRORS.UNKNOWN_GENERAL_ERROR.value)
                    }
                }
            }
            1 -> presenter.onRegistrationError(arg as Throwable)
            2 -> {
                // The limit flag is read before the attach check, so a non-Boolean fails even when
                // detached.
                val hasReachedLimit = arg as Boolean
                if (!presenter.isViewAttached()) return
                if (hasReachedLimit) presenter.view?.showSuccess()
            }
            else -> {
                val throwable = arg as Throwable
                presenter.onRegistrationError(throwable)
            }
        }
    }
}
