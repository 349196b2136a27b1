/*
 * Unlike the Content interfaces declared beside the other views, this view takes the presenter's
 * concrete ContentImpl and adds a loading state.
 */
package pch.apps.pchslots.mvp.view.drop_down

import pch.apps.pchslots.mvp.presenter.drop_down.user_level.ContentImpl
import pch.apps.pchslots.mvp.view.View

interface UserLevelDropDownView : View {
    fun showContent(content: ContentImpl)
    fun showLoading()
    fun showError(msg: String)
    fun hide()
}
