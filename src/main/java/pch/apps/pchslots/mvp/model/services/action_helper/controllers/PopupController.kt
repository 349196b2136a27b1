/*
 * Shows a popup dialog described by an Action and passes the user's response back to the presenter
 * as the next path to run. The action name picks a graphical or a generic variant of PopupGeneric.
 * execute runs the base step, then _execute, which wraps setUpPopUp in a try/catch. setUpPopUp
 * builds the dialog, sets whether the close button shows, and attaches show, completion and
 * back-key listeners before calling show. Those listeners, not setUpPopUp, choose the next
 * presenter path, and each one reports to mLogService through a subscription registered with the
 * presenter.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionControllerImpl
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.log.LogService
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.RxUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

public class PopupController : ActionControllerImpl {
    /**
     * Receives the displayed, closed and button-clicked events; each call's observable is passed
     * to RxUtils.addSubscription with the presenter.
     */
    private val mLogService: LogService

    public constructor(activityHandler: ActivityHandler?, appPref: AppPref?, mLogService: LogService) : super(activityHandler, appPref) {
        this.mLogService = mLogService
    }

    /**
     * Any exception while building or showing the dialog is logged. In that case no dialog appears
     * and the presenter moves on to path 3, as a closed popup does.
     */
    private fun _execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager) {
        try {
            Timber.d(
                "execute actionname=%s backgroundImage=%s action=%s closable=%s",
                action._actionName,
                action.popupBackgroundImage,
                action.popupAction1,
                action.popupCloseEnabled
            )
            // Only exceptions thrown while setUpPopUp runs reach the catch below; exceptions
            // raised later inside the dialog's listeners run on a different call stack and skip
            // it.
            setUpPopUp(action, appLoadManager, presenter)
        } catch (e: Exception) {
            Timber.d(e, "PopupController Error")
            mActivityHandler.controllerActivity?.onError2()
            presenter.updateStatusAndExecutePath(3)
        }
    }

    private fun logGenericPopUpClosed(presenter: Presenter<*>, actionName: String) {
        // The logging call runs on a new thread and is observed on the main thread;
        // onErrorComplete returning true turns any logging failure into completion, so the
        // subscription never ends in an error.
        RxUtils.addSubscription(presenter, mLogService.onGenericPopUpClosed(actionName)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete { throwable ->
                Timber.d(throwable, "error trying to log Generic PopUp Closed")
                true
            }
            .subscribe())
    }

    private fun setUpPopUp(action: Action, appLoadManager: AppLoadManager, presenter: Presenter<*>) {
        val customDialog: PopupGeneric
        // Captured once here and used later by the listeners; the ?. calls skip onError2 when it
        // is null.
        val activity = mActivityHandler.controllerActivity
        // Matching ignores case, so "popupcontroller-graphicalpopup" also takes this branch.
        if (action._actionName.equals("PopupController-GraphicalPopup", true)) {
            customDialog = PopupGeneric(
                mActivityHandler.activity!!,
                action.popupText1,
                action.popupText2,
                action.popupBtnLabel1
            )
            // Plain concatenation with no separator added, so baseUrl and popupBackgroundImage
            // must join into a valid URL as they stand.
            customDialog.imageUrl = appLoadManager.baseUrl + action.popupBackgroundImage
            customDialog.loadBackgroundImage()
            customDialog.window?.setBackgroundDrawableResource(R.drawable.bg_transparent)
        } else if (action._actionName.equals("PopupController-GenericPopup", true)) {
            // A non-empty second label selects the six-argument constructor, which takes
            // popupText1 first and an empty string fourth; a null or empty label falls back to the
            // same four-argument form the graphical branch uses.
            if (action.popupBtnLabel2 != null && !action.popupBtnLabel2.isEmpty()) {
                customDialog = PopupGeneric(
                    action.popupText1,
                    mActivityHandler.activity!!,
                    action.popupText2,
                    "",
                    action.popupBtnLabel1,
                    action.popupBtnLabel2
                )
            } else {
                customDialog = PopupGeneric(
                    mActivityHandler.activity!!,
                    action.popupText1,
                    action.popupText2,
                    action.popupBtnLabel1
                )
            }
            // Built by the same concatenation as the graphical background; errorResId is assigned
            // after loadIcon has been called.
            customDialog.iconUrl = appLoadManager.baseUrl + action.popupHeaderImage
            customDialog.loadIcon()
            customDialog.errorResId = R.drawable.bg_game_error
            customDialog.window?.setDimAmount(0.5f)
        } else {
            // Any other action name returns here: no dialog is shown and the presenter is not
            // called.
            return
        }
        // The comparison ignores case, so "yes" also shows the close button; any other value,
        // including "No" or empty, hides it.
        if (action.popupCloseEnabled.equals("Yes", true)) {
            customDialog.hideCloseButton = false
        } else {
            customDialog.hideCloseButton = true
        }

        // The display log uses action._name, while the branch choice above uses
        // action._actionName.
        customDialog.setOnShowListener(object : DialogInterface.OnShowListener {
            public override fun onShow(dialogInterface: DialogInterface) {
                // Inside this object expression, javaClass is the anonymous listener class, so the
                // sender name is not PopupController's class name.
                ViewTransitionEventBus.getInstance()
                    .dispatchEvent(
                        ViewTransitionEventBus.BlackMaskState.DISABLE,
                        javaClass.name
                    )

                // Log event
                RxUtils.addSubscription(
                    presenter, mLogService.onGenericPopUpDisplayed(action._name)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorComplete { throwable ->
                            Timber.d(throwable, "error trying to log Generic PopUp Displayed")
                            true
                        }
                        .subscribe())
            }
        })
        // Type 1 moves the presenter to path 3 and logs a close. Types 2 and 3 run popupAction1,
        // and type 4 runs popupAction2; each falls back to path 3 when its action is empty. Any
        // other type skips both branches but still reaches onError2 and dismiss.
        customDialog.setListener { type: Int ->
            Timber.d("On complete of the PopUp!")
            when (type) {
                1 -> {
                    presenter.updateStatusAndExecutePath(3)
                    logGenericPopUpClosed(presenter, action._name)
                }

                2, 3, 4 -> {
                    if (type == 2
                        || type == 3
                    ) {
                        if (!TextUtils.isEmpty(action.popupAction1)) {
                            presenter.executeActionPath(action.popupAction1)
                        } else {
                            presenter.updateStatusAndExecutePath(3)
                        }
                    } else if (type == 4) {
                        if (!TextUtils.isEmpty(action.popupAction2)) {
                            presenter.executeActionPath(action.popupAction2)
                        } else {
                            presenter.updateStatusAndExecutePath(3)
                        }
                    }
                    // log event
                    var buttonText = ""
                    when (type) {
                        // The text is read after the presenter has been routed; a null button
                        // gives the string "null", because toString on a null value returns
                        // "null".
                        2 -> buttonText = customDialog.button1?.text.toString()
                        3 -> buttonText = customDialog.button2?.text.toString()
                        4 -> buttonText = customDialog.button3?.text.toString()
                    }

                    RxUtils.addSubscription(
                        presenter, mLogService.onGenericPopUpButtonClicked(action._name, buttonText)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorComplete { throwable ->
                                Timber.d(throwable, "error trying to log Generic PopUp Clicked")
                                true
                            }
                            .subscribe())
                }
            }
            // Every type code ends here, so the dialog is dismissed only after routing and logging
            // have started.
            activity?.onError2()
            customDialog.dismiss()
        }
        // Returns true for every key, so the dialog consumes all key events, not just back. Back
        // acts only on ACTION_UP, so one press closes the dialog once.
        customDialog.setOnKeyListener { _, keyCode, event ->
            // If it is BackPress then dismiss the popup
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                activity?.onError2()
                // Same outcome as type 1, but here the dialog is dismissed before the close is
                // logged.
                presenter.updateStatusAndExecutePath(3)
                customDialog.dismiss()
                logGenericPopUpClosed(presenter, action._name)
            }
            true
        }
        customDialog.show()
    }

    /**
     * Both overloads do the same work; the data Bundle in the second one is not used.
     */
    public override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager) {
        super.execute(action, presenter, appLoadManager)
        _execute(action, presenter, appLoadManager)
    }

    public override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.execute(action, presenter, appLoadManager)
        _execute(action, presenter, appLoadManager)
    }
}
