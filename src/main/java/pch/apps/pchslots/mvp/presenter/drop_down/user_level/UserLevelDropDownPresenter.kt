/*
 * Contract for the user level drop down presenter: starting its user details load and its
 * learn-more link load.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.user_level

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.drop_down.UserLevelDropDownView

interface UserLevelDropDownPresenter : Presenter<UserLevelDropDownView> {
    fun loadLearnMoreUrl()
    fun init()
}
