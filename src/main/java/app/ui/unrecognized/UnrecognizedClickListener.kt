/*
 * Routes a click to the fragment's presenter: action 0 signs in, any other value retries.
 */
package app.ui.unrecognized

import android.view.View

import pch.apps.pchslots.ui.unrecognized.UnrecognizedFragment

class UnrecognizedClickListener(
    val fragment: UnrecognizedFragment,
    val action: Int
) : View.OnClickListener {
    /**
     * The clicked view v is ignored.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 ->
                fragment.unrecognizedPresenter.onSignInTapped()

            else -> fragment.unrecognizedPresenter.onRetryTapped()
        }
    }
}
