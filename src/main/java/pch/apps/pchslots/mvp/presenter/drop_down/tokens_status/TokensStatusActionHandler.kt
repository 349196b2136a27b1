/*
 * Delivers the results of the tokens status drop-down's streams to its view. Each handler instance
 * covers one outcome, chosen by the kind value passed to the constructor.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.tokens_status

import pch.apps.pchslots.utils.cons.Constants

import rx.functions.Action1

import timber.log.Timber

// Kinds of result handled by TokensStatusActionHandler
internal const val ON_STATUS_SUCCESS = 0
internal const val ON_STATUS_ERROR = 1
internal const val ON_LINK_SUCCESS = 2
internal const val ON_LINK_ERROR = 3

class TokensStatusActionHandler (private val presenter: TokensStatusDropDownPresenterImpl, private val kind: Int) : Action1<Any> {
    override fun call(o: Any?) {
        when(kind) {
            ON_STATUS_SUCCESS -> {
                // Each branch casts the payload to the type its kind expects. A null or
                // differently typed value makes the cast throw.
                val content = o as ContentImpl
                presenter.view?.showStatus(content)
            }
            ON_STATUS_ERROR -> {
                val error = o as Throwable
                Timber.d(error, "There was an unexpected error in the Tokens Status Drop Down!")
                // The prompt is shown only while a view is attached, which is what makes the
                // non-null assertion below hold. Its OK callback hides the drop-down.
                if(presenter.isViewAttached()) {
                    val callback: () -> Unit = {
                        presenter.view?.hide()
                    }


                    presenter.view!!.showActionPrompt(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value, "OK", callback)
                }
            }
            ON_LINK_SUCCESS -> {
                val redeemTokensUrl = o as String
                presenter.view?.showError(redeemTokensUrl)
            }
            else -> {
                // Both ON_LINK_ERROR and any unknown kind end up here and show the generic error
                // message.
                val error = o as Throwable
                presenter.view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
        }
    }

}
