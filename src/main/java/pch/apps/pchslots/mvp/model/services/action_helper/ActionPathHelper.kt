/*
 * Declares the contract for walking content paths and running their actions against a presenter.
 * Callers keep a current path name and current Action, look up Content and statuses through an
 * AppLoadManager, and trigger path, chained, reset, single or re-executed actions. Statuses are
 * plain Ints, and status queries come back as Observables rather than direct values.
 * ActionHelperEventListener lets screens react to how an action ended.
 */
package pch.apps.pchslots.mvp.model.services.action_helper

import android.os.Bundle
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Content
import rx.Observable

interface ActionPathHelper {

    fun getCurrentContentPathName(): String?

    fun setCurrentContentPathName(pathName: String)

    fun getCurrentAction(): Action?

    fun setCurrentAction(action: Action?)

    fun setPathStatus(pathName: String?, status: Int, appLoadManager: AppLoadManager)

    fun getContent(currentPathName: String?, appLoadManager: AppLoadManager): Content?

    fun clearCurrenContentPath()

    /**
     * Takes both the current path and the path to chain to; the two flags choose background
     * execution and whether a loader is shown.
     */
    fun performPathAndChainAction(currentPath: String?, chainedPathName: String,
                          presenter: Presenter<*>, shouldExecuteInBackground: Boolean, hasLoader: Boolean)

    fun performPathAction(currentPath: String?, actionId: Int?, presenter: Presenter<*>)

    fun performPathAction(presenter: Presenter<*>, shouldExecuteInBackground: Boolean, hasLoader: Boolean)

    fun performPathAction(currentPathName: String?, presenter: Presenter<*>, shouldExecuteInBackground: Boolean, hasLoader: Boolean)

    fun performPathReset(presenter: Presenter<*>, shouldExecuteInBackground: Boolean, hasLoader: Boolean)

    /**
     * Returns an Observable, so callers must subscribe to receive the status code.
     */
    fun getPathStatus(currentPathName: String?): Observable<Int>

    fun getMissionStatus(missions: List<String>, missionType: String): Observable<Int>

    fun performSingleAction(action: Action, presenter: Presenter<*>)

    fun loopContentPathAndContinueWithContentPath(forever: Boolean, presenter: Presenter<*>)

    fun checkPromoPathStatus(promoName: String?, presenter: Presenter<*>)

    fun getCurrentContentPath(appLoadManager: AppLoadManager): Content?

    fun executeActionWithParams(promoName: String, actionId: String, promoData: Bundle, presenter: Presenter<*>)

    fun reExecuteLastAction(promoData: Bundle, presenter: Presenter<*>, appLoadManager: AppLoadManager)

    fun setPathStatus(status: Int, presenter: Presenter<*>, currentPathName: String)

    fun setActionStatus(status: Int, presenter: Presenter<*>)

    fun updateStatusAndExecuteActionPath(status: Int, presenter: Presenter<*>)

    fun updateStatusAndExecuteActionPath(status: Int, pathName: String?, presenter: Presenter<*>)

    /**
     * Every callback has an empty default body, so a listener overrides only the outcomes it
     * needs.
     */
    interface ActionHelperEventListener {
        fun afterErrorOnActionExecution() {}
        fun afterBackOnActionExecution() {}
        fun afterActionGamePlayedAlready() {}
        fun afterActionResult(pathName: String) {}
    }

    companion object {
        /**
         * Shared log tag for action execution.
         */
        const val TAG = "ACTION_HELPER_EXECUTION"
    }
}
