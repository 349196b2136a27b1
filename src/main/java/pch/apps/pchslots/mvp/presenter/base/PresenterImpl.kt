/*
 * Base presenter that holds the attached view and forwards action and path work to the
 * ActionPathHelper. It passes itself through asPresenter() so that the helper can call back into
 * the concrete presenter. Subclasses supply asPresenter and may widen isHandledError, which feeds
 * into isNetworkError. A view is attached at most once until detachView clears it, and a repeated
 * attach or detach only logs a warning.
 */
package pch.apps.pchslots.mvp.presenter.base

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.exception.RxErrorWithAppLoadRequest
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.utils.RxUtils
import timber.log.Timber

abstract class PresenterImpl<T : View>(val pathHelper: ActionPathHelper) : Presenter<T> {

    var view: T? = null

    /**
     * Subclasses override this to make extra errors count as network errors in isNetworkError,
     * which gives them the retry prompt.
     */
    open fun isHandledError(ex: Throwable): Boolean = false

    override fun getContentPathName(): String? = pathHelper.getCurrentContentPathName()

    /**
     * Checks the throwable and only its direct cause with RxUtils, then asks isHandledError, then
     * tests for the RxErrorWithAppLoadRequest type.
     */
    fun isNetworkError(throwable: Throwable): Boolean = RxUtils.isNetworkError(throwable) ||
            throwable.cause?.let { RxUtils.isNetworkError(it) } == true ||
            isHandledError(throwable) ||
            throwable is RxErrorWithAppLoadRequest

    override val action: Action?
        get() = pathHelper.getCurrentAction()

    override fun markActionStatusComplete() {
        pathHelper.setActionStatus(3, asPresenter())
    }

    override fun setCurrentAction(action: Action) {
        pathHelper.setCurrentAction(action)
    }

    override fun attachView(view: T) {
        // A second view is ignored while one is attached, so detachView must run before another
        // view can be attached.
        if (this.view == null) {
            this.view = view
        } else {
            Timber.w("Tried attaching an already attached view! ( ${javaClass.simpleName})")
        }
    }

    fun detachView() {
        if (view != null) {
            view = null
        } else {
            Timber.w("Tried to remove an already detached view! (${javaClass.simpleName})")
        }
    }

    abstract fun asPresenter(): Presenter<T>

    override fun executeActionPath(path: String?) {
        Timber.d("Tile executeActionPath %s", path)
        if (path != null && !path.equals("", ignoreCase = true)) {
            pathHelper.performPathAction(path, asPresenter(), false, false)
        }
    }

    override fun resetPath(isBackNavigation: Boolean) {
        pathHelper.performPathReset(asPresenter(), false, isBackNavigation)
    }

    override fun updateStatusAndExecutePath(status: Int) {
        pathHelper.updateStatusAndExecuteActionPath(status, asPresenter())
    }

    fun isViewAttached(): Boolean = view != null
}
