/*
 * Opens an action's URL in one of three ways chosen by its action name: an in-app
 * SimpleWebViewActivity started for a result, an external ACTION_VIEW intent, or a
 * GenericWebViewDialog. Both execute overloads call the base execute and then _execute, which
 * picks the mode and whether the action carries credentials. Without credentials the URL is
 * resolved and opened at once. With them, the user's URL credentials are fetched on an IO thread
 * and delivered on the main thread, merged into the URL, and may have the tid parameter rewritten
 * before the same three-way open. Unknown names, fetch failures, dismissed pop-ups and exceptions
 * send the presenter down path 3.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.safedk.android.utils.Logger

import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.eventbus.ActionHelperEventBus
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionControllerImpl
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.use_cases.user.FetchUserUrlCredentialsUseCase
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.ui.web.SimpleWebViewActivity
import pch.apps.pchslots.utils.RxUtils
import pch.apps.pchslots.utils.UrlUtils

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class OpenUrlController(
        mActivity: ActivityHandler, appPref: AppPref,
        private val mFetchUserUrlCredentialsUseCase: FetchUserUrlCredentialsUseCase
) : ActionControllerImpl(mActivity, appPref) {
    /**
     * Shared names for the extras this controller puts on the SimpleWebViewActivity intent.
     */
    class BundleExtras {
        companion object {
            const val URL = "url"
            const val ID = "id"
            const val STORE_REDIRECT_CP = "storeRedirectCp"
        }
    }

    /**
     * Action names are compared case-insensitively in _execute and again in both open routines to
     * pick the display mode; a name matching none of the three opens nothing in those routines.
     */
    private val WEB_INTERNAL_WEBVIEW = "WebController-Internal"
    private val WEB_INTERNAL_POP_UP = "WebController-Internal-Popup"
    private val WEB_EXTERNAL_EXPLORER = "WebController-External"

    /**
     * The credential stream is built with subscribeOn io and observeOn main, so the fetch runs off
     * the UI thread and the intent or dialog is created on the main thread. Because opening
     * happens later in a callback, exceptions thrown there are outside the try in _execute.
     */
    private fun openUrlWithCredentials(actionName: String, action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager) {
        val userUrlCredentialsObservable = mFetchUserUrlCredentialsUseCase.userUrlCredentials
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        // The URL opens only in the success callback. On failure, the error is logged, nothing
        // opens and the presenter moves to path 3.
        RxUtils.subscribeWithCallbacks(presenter, userUrlCredentialsObservable, { allUrlCredentials ->
            @Suppress("UNCHECKED_CAST")
            onUserUrlCredentialsReceived(actionName, action, appLoadManager, allUrlCredentials as HashMap<String, String>, presenter)
        }, {
            Timber.e("Could not get user URL credentials")
            presenter.updateStatusAndExecutePath(3)
        })
    }

    private fun onUserUrlCredentialsReceived(actionName: String, action: Action, appLoadManager: AppLoadManager, urlCredentials: HashMap<String, String>, presenter: Presenter<*>) {
        // The action's credential list and the fetched map go through UrlUtils.mapCredentials, and
        // its result feeds both appendCredentials calls below.
        val credentialsMapped = UrlUtils.mapCredentials(action.get_credentials(), urlCredentials)
        val urlReferenceValue: String
        // A null or empty URL reference means the action carries its own URL. Otherwise the
        // reference is looked up in the midtier URL map, and a missing map or key yields an empty
        // base URL rather than an exception.
        var actionUrl = when (action.getUrlReference()) {
            null, "" -> {
                val actionURLTemp = action.get_actionUrl()
                UrlUtils.appendCredentials(actionURLTemp, action.getReplaceParameters(), credentialsMapped)
            }
            else -> {
                urlReferenceValue = action.getUrlReference()
                val actionURLTemp = mAppLoadManager.midtierUrls?.get(urlReferenceValue) ?: ""
                UrlUtils.appendCredentials(actionURLTemp, action.getReplaceParameters(), credentialsMapped)
            }
        }

        // The tid rewrite runs only when the action asks for it and a media-source map is
        // configured. The fetched afMediaSourceOnly credential picks the map entry; if it is blank
        // or not a key, the default TID is used, falling back to an empty string.
        var tid: String? = ""
        if(action.isRemoveTID()) {
            val tidMap =  appLoadManager.v26Config?.trackingMediaConfig?.getMediaSourcesTIDs()
            if(tidMap != null) {
                val afMediaSourceOnly = urlCredentials["afMediaSourceOnly"]
                if(!afMediaSourceOnly.isNullOrEmpty() && tidMap.containsKey(afMediaSourceOnly)) {
                    tid = tidMap[afMediaSourceOnly]
                } else {
                    tid = appLoadManager.v26Config?.trackingMediaConfig?.getDefaultTID() ?: ""
                }
                // The lazy match stops at the next ampersand or at the end of the URL, so only the
                // value is swapped: with tid T9, "...?a=1&tid=abc&b=2" becomes
                // "...?a=1&tid=T9&b=2". Every occurrence is replaced.
                val tidFind = "tid=.+?(?=&|\$)"
                val tidReplace = "tid=$tid"
                actionUrl = Regex(tidFind).replace(actionUrl, tidReplace)
            }
        }

        if (actionName.equals(WEB_INTERNAL_WEBVIEW, ignoreCase = true)) {
            val intent = Intent(mActivityHandler.activity, SimpleWebViewActivity::class.java)
            // The URL, game ID and store-redirect content path are logged and attached as extras,
            // and the activity is started with request code 805.
            Timber.d("OpenUrl: %s", actionUrl)
            intent.putExtra(BundleExtras.URL, actionUrl)
            Timber.d("Game ID: %s", action.get_id())
            intent.putExtra(BundleExtras.ID, action.get_id().toString())
            Timber.d("Store Redirect CP: %s", action.getStoreRedirectContentPath())
            intent.putExtra(BundleExtras.STORE_REDIRECT_CP, action.getStoreRedirectContentPath())
            mActivityHandler.activity?.let { startActivityForResultLogged(it, intent, 805) }
        } else if (actionName.equals(WEB_EXTERNAL_EXPLORER, ignoreCase = true)) {
            val intentInternetSite = Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl))
            mActivityHandler.activity?.let { startActivityLogged(it, intentInternetSite) }
        } else if (actionName.equals(WEB_INTERNAL_POP_UP, ignoreCase = true)) {
            val dialogListener = object : GenericDialogListener {
                override fun onDialogDismissed(confirmed: Boolean) {
                    presenter.updateStatusAndExecutePath(3)
                }

                override fun onDialogShowed() {}
            }
            // With no activity held, no dialog is shown, so the dismiss listener never fires and
            // this branch gives the presenter no path update.
            mActivityHandler.activity?.let { GenericWebViewDialog(it, actionUrl, dialogListener, .95f, .95f).show() }
        }
    }

    /**
     * Resolves the URL without any credential substitution or tid rewrite: the action URL when the
     * reference is empty, otherwise the midtier map entry, which is null when the key is absent.
     */
    private fun openUrlWithNoCredentials(actionName: String, action: Action, presenter: Presenter<*>) {
        val actionUrl = when (TextUtils.isEmpty(action.getUrlReference())) {
            true -> action.get_actionUrl()
            else -> mAppLoadManager.midtierUrls!![action.getUrlReference()]
        }

        if (actionName.equals(WEB_INTERNAL_WEBVIEW, ignoreCase = true)) {
            val intent = Intent(mActivityHandler.activity, SimpleWebViewActivity::class.java)
            intent.putExtra(BundleExtras.URL, actionUrl)
            intent.putExtra(BundleExtras.ID, action.get_id().toString())
            intent.putExtra(BundleExtras.STORE_REDIRECT_CP, action.getStoreRedirectContentPath())
            mActivityHandler.activity?.let { startActivityForResultLogged(it, intent, 805) }
        } else if (actionName.equals(WEB_EXTERNAL_EXPLORER, ignoreCase = true)) {
            val intentInternetSite = Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl))
            // The browser intent is given FLAG_ACTIVITY_NEW_TASK, so it starts as a new task.
            intentInternetSite.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mActivityHandler.activity?.let { startActivityLogged(it, intentInternetSite) }
        } else if (actionName.equals(WEB_INTERNAL_POP_UP, ignoreCase = true)) {
            // As on the credentialed path, dismissing the dialog moves the presenter to path 3.
            val dialogListener = object : GenericDialogListener {
                override fun onDialogDismissed(confirmed: Boolean) {
                    presenter.updateStatusAndExecutePath(3)
                }

                override fun onDialogShowed() {}
            }
            GenericWebViewDialog(mActivityHandler.activity!!, actionUrl!!, dialogListener, .95f, .95f).show()
        }
    }

    /**
     * The controller activity is read before the try so the catch block can report to it. The
     * credential list decides the route: a null or empty list opens right away, and anything else
     * goes through the asynchronous fetch.
     */
    private fun _execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager) {
        val activity = mActivityHandler.getControllerActivity()
        try {
            val actionName = action.get_actionName()
            if (actionName.equals(WEB_INTERNAL_WEBVIEW, ignoreCase = true)) {
                when {
                    action.get_credentials().isNullOrEmpty() -> openUrlWithNoCredentials(WEB_INTERNAL_WEBVIEW, action, presenter)
                    else -> openUrlWithCredentials(WEB_INTERNAL_WEBVIEW, action, presenter, appLoadManager)
                }
            } else if (actionName.equals(WEB_EXTERNAL_EXPLORER, ignoreCase = true)) {
                // External and pop-up openings first disable the black mask on the view-transition
                // bus; the in-app web view does not.
                ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, OpenUrlController::class.java.name)
                when {
                    action.get_credentials().isNullOrEmpty() -> openUrlWithNoCredentials(WEB_EXTERNAL_EXPLORER, action, presenter)
                    else -> openUrlWithCredentials(WEB_EXTERNAL_EXPLORER, action, presenter, appLoadManager)
                }
                // onError2 runs right after the external open is requested, and on the
                // credentialed path that is before the credentials have even arrived.
                activity?.onError2()
            } else if (actionName.equals(WEB_INTERNAL_POP_UP, ignoreCase = true)) {
                ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, OpenUrlController::class.java.name)
                when {
                    action.get_credentials().isNullOrEmpty() -> openUrlWithNoCredentials(WEB_INTERNAL_POP_UP, action, presenter)
                    else -> openUrlWithCredentials(WEB_INTERNAL_POP_UP, action, presenter, appLoadManager)
                }
            } else {
                // An action name matching none of the three modes opens nothing and moves the
                // presenter to path 3 at once.
                presenter.updateStatusAndExecutePath(3)
            }
        } catch (e: Exception) {
            Timber.e("OpenUrlController Error:  ${e.stackTrace}")
            activity?.onError2()
            activity?.let {
                // The error event is tagged with the controller activity's class name and is
                // skipped when there is no controller activity.
                ActionHelperEventBus.getInstance().dispatchEvent(ActionHelperEventBus.ActionHelperEvent(ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR), it::class.java.name)
            }
            presenter.updateStatusAndExecutePath(3)
        }
    }

    override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager) {
        super.execute(action, presenter, appLoadManager)
        _execute(action, presenter, appLoadManager)
    }

    /**
     * The extra Bundle is ignored, so this overload behaves exactly like the three-argument one.
     */
    override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.execute(action, presenter, appLoadManager)
        _execute(action, presenter, appLoadManager)
    }

    companion object {
        /** Logs the call, then starts the activity for a result; a null intent is ignored. */
        @JvmStatic
        fun startActivityForResultLogged(activity: Activity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /** Logs the call, then starts the activity; a null intent is ignored. */
        @JvmStatic
        fun startActivityLogged(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }

}
