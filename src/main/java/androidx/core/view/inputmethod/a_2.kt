package androidx.core.view.inputmethod

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.SpecialEffectsController

import com.amazon.aps.ads.ApsAdView
import com.amazon.aps.ads.R
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.aps.shared.APSAnalytics
import com.amazon.aps.shared.analytics.APSEventSeverity
import com.amazon.aps.shared.analytics.APSEventType
import com.amazon.device.ads.DTBAdMRAIDController
import com.amazon.device.ads.DTBAdView
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.impl.ql
import com.applovin.impl.sdk.ad.b
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFd1cSDK
import com.appsflyer.internal.AFe1zSDK
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.ironsource.ej
import com.ironsource.kf
import com.ironsource.m5
import com.ironsource.mediationsdk.p_2
import com.ironsource.o5
import com.ironsource.om
import com.ironsource.un
import com.ironsource.v
import com.ironsource.w4
import com.ironsource.w_2
import com.ironsource.y_2
import com.moengage.pushbase.internal.activity.PermissionActivity
import com.vungle.ads.BannerView
import com.vungle.ads.NativeAd
import com.vungle.ads.internal.ImpressionTracker
import com.vungle.ads.internal.platform.AndroidPlatform

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3

import java.io.File
import java.lang.ref.Reference
import java.util.concurrent.CountDownLatch

import okhttp3.Call
import okhttp3.EventListener

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.tournament.TournamentServiceImpl
import pch.apps.pchslots.mvp.model.services.vip.VipServiceImpl
import pch.apps.pchslots.mvp.model.use_cases.auth.SetPasswordFetchUserDetailsUseCaseImpl
import pch.apps.pchslots.mvp.model.use_cases.mail_optin.TrackMailOptInsUseCaseImpl
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.rules_and_facts.GetGameUrlsUseCaseImpl
import pch.apps.pchslots.mvp.model.use_cases.tokens_status.FetchTokensStatusUseCaseImpl
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.SellUserDataResult
import pch.apps.pchslots.mvp.presenter.drop_down.token.TokenAwardedPresenterImpl
import pch.apps.pchslots.mvp.presenter.secret_spot.QAToolsPresenterImpl
import pch.apps.pchslots.mvp.view.QAToolsView
import pch.apps.pchslots.mvp.view.drop_down.TokenAwardedView
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDaoImpl
import pch.apps.pchslots.persistence.dao.token.TokenDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.services.timer.TimeEventObserverImpl
import pch.apps.pchslots.ui.MainActivity
import pch.apps.pchslots.ui.animation.LorviDexSprite
import pch.apps.pchslots.ui.common.left_slider.LeftSwipeView
import pch.apps.pchslots.ui.drop_down.TokenAwardedFragment

import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func5

import timber.log.Timber

/**
 * Each interface method casts mOwner to the type it needs, so an instance only works through the
 * method that matches its owner, and any other call throws ClassCastException. Where several
 * owners share one method, mMode picks the branch.
 */
class a_2(
    val mOwner: Any, 
    val mMode: Int
) : InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener, DTBMRAIDCloseButtonListener, Function<Any, Any>, AFd1cSDK, SynchronizationGuard.CriticalSection<Any?>, Deferred.DeferredHandler<Any>, Continuation<Any, Any?>, ActivityResultCallback<Any>, ImpressionTracker.ImpressionListener, OnSuccessListener<Any>, EventListener.Factory, Func5<Any, Any, Any, Any, Any, Any>, Func1<Any?, Any?>, Function3<Any, Any, Any, Any>, Action1<Any?>, Consumer<Any>, Action, TimeEventObserverImpl.EventHandler, AccessibilityViewCommand, LorviDexSprite.OnFinishListener, y_2, p_2.c_2, o5, ComponentFactory<Any> {
    public override fun a(
        enabled: Boolean
    ): m5 {
        return w4.b(mOwner as w4, enabled)
    }

    override fun accept(`object`: Any) {
        val presenter = mOwner as QAToolsPresenterImpl
        val result = `object` as SellUserDataResult
        // If no view is attached, the result is dropped.
        val qaToolsView = presenter.view as QAToolsView?
        if (qaToolsView != null) {
            qaToolsView.showSellUserData(result.sellUserInfo, result.sellUserInfoSourcePoint)
        }
    }

    override fun apply(`object`: Any): Any {
        return b.G(mOwner as Function<*, *>, `object` as ql)
    }

    override fun call(`object`: Any?) {
        val presenter = mOwner as TokenAwardedPresenterImpl
        // The argument is ignored, and the error is shown only while a view is attached.
        val tokenAwardedView = presenter.view as TokenAwardedView?
        if (tokenAwardedView != null) {
            tokenAwardedView.showError()
        }
    }

    /**
     * Modes 18, 19 and 21 are matched explicitly, and every other mode, 20 included, fetches token
     * status. Only mode 21 expects a String argument; the others expect UserCredentials.
     */
    override fun call_2(`object`: Any?): Any? {
        return when (mMode) {
            18 -> {
                VipServiceImpl.loadVipData(mOwner as AppLoadManager, `object` as UserCredentials)
            }
            19 -> {
                SetPasswordFetchUserDetailsUseCaseImpl.fetchUserDetails(mOwner as SetPasswordFetchUserDetailsUseCaseImpl, `object` as UserCredentials)
            }
            21 -> {
                GetGameUrlsUseCaseImpl.fetchGameUrls(mOwner as GetGameUrlsUseCaseImpl, `object` as String)
            }
            else -> {
                FetchTokensStatusUseCaseImpl.fetchTokensStatus(mOwner as FetchTokensStatusUseCaseImpl, `object` as UserCredentials)
            }
        }
    }

    override fun create(call: Call): EventListener {
        return mOwner as EventListener
    }

    /**
     * Modes 6 and the default run only for their side effects and return null.
     */
    override fun execute(): Any? {
        when (mMode) {
            5 -> {
                return (mOwner as EventStore).f()
            }
            6 -> {
                (mOwner as Uploader).i.a()
                return null
            }
            7 -> {
                return (mOwner as ClientHealthMetricsStore).c()
            }
            else -> {
                val initializer = mOwner as WorkInitializer
                for (context: TransportContext in initializer.b.h()) {
                    initializer.c.a(context, 1)
                }
                return null
            }
        }
    }

    override fun handleEvent() {
        (mOwner as MainActivity).mainPresenter.onTimeEvent()
    }

    override fun call(
        t1: Any, 
        t2: Any, 
        t3: Any, 
        t4: Any, 
        t5: Any
    ): Any {
        return TournamentServiceImpl.invokeMergeSpinResult(mOwner as kotlin.jvm.functions.Function5<*, *, *, *, *, *>, t1, t2, t3, t4, t5)
    }

    override fun onActivityResult(`object`: Any) {
        val activityResult = `object` as Boolean
        PermissionActivity.n2(mOwner as PermissionActivity, activityResult)
    }

    override fun onCancel() {
        SpecialEffectsController.Operation.a(mOwner as SpecialEffectsController.Operation)
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat, 
        flags: Int, 
        opts: Bundle?
    ): Boolean {
        return InputConnectionCompat.a(mOwner as View, inputContentInfo, flags, opts)
    }

    override fun handle(
        deferredNativeComponent: Provider<Any>
    ) {
        val nativeComponentProxy = mOwner as CrashlyticsNativeComponentDeferredProxy
        val logger = Logger.a
        logger.b("Crashlytics native component now available.", null)
        // The provided component may be null, and it is stored as is.
        val component = deferredNativeComponent.get() as CrashlyticsNativeComponent?
        nativeComponentProxy.b.set(component)
    }

    override fun onRemoteConfigUpdateFinished(
        remoteConfig: AFe1zSDK
    ) {
        AFa1dSDK.b(mOwner as AFa1dSDK, remoteConfig)
    }

    override fun onSuccess(`object`: Any) {
        val appSetIdInfo = `object` as AppSetIdInfo
        AndroidPlatform.b(mOwner as AndroidPlatform, appSetIdInfo)
    }

    override fun perform(
        view: View, 
        arguments: AccessibilityViewCommand.CommandArguments?
    ): Boolean {
        val leftSwipeView = mOwner as LeftSwipeView
        // Toggles the menu: a closed menu opens, and any other state resets the scroll. It always
        // returns true, so the command counts as handled.
        if (leftSwipeView.menuState == LeftSwipeView.OpenMenuStates.CLOSE) {
            leftSwipeView.binding.menuLayout.openMenu()
        } else {
            leftSwipeView.resetMenuScroll()
        }

        return true
    }

    override fun a(value: String) {
        un.b(mOwner as un.a_2, value)
    }

    override fun apply(
        t1: Any, 
        t2: Any, 
        t3: Any
    ): Any {
        return TrackMailOptInsUseCaseImpl.zipAdditionalData(mOwner as kotlin.jvm.functions.Function3<*, *, *, *>, t1, t2, t3)
    }

    override fun useCustomButtonUpdated() {
        val activity = mOwner as ApsInterstitialActivity
        // This post is queued before the try block, so it runs even if registering the obstruction
        // fails.
        Handler(Looper.getMainLooper()).post(androidx.constraintlayout.helper.widget.a_2(activity, 4))

        // A RuntimeException from the chain below is reported as a FATAL analytics event and not
        // rethrown. Other throwables still propagate.
        try {
            // Any null link in the chain from reference to session manager skips the registration
            // without an error.
            if (!activity.c()) {
                val adViewReference: Reference<*>? = activity.c
                if (adViewReference != null) {
                    val adView: DTBAdView? = adViewReference.get() as ApsAdView?
                    if (adView != null) {
                        val controller: DTBAdMRAIDController? = adView.controller
                        if (controller != null) {
                            val sessionManager: DtbOmSdkSessionManager? = controller.dtbOmSdkSessionManager
                            if (sessionManager != null) {
                                sessionManager.addFriendlyObstruction(activity.findViewById(R.id.mraid_close_indicator), FriendlyObstructionPurpose.CLOSE_AD)
                            }
                        }
                    }
                }
            }

        } catch (e: RuntimeException) {
            APSAnalytics.b(APSEventSeverity.FATAL, APSEventType.EXCEPTION, "" + " OMSDK : Unable to add close icon as friendly obstruction on geometry change", e)
        }
    }

    override fun a(w: w_2): v {
        return when (mMode) {
            0 -> {
                ej.i(mOwner as ej, w)
            }
            1 -> {
                kf.i(mOwner as kf, w)
            }
            2 -> {
                m5.i(mOwner as m5, w)
            }
            else -> {
                om.i(mOwner as om, w)
            }
        }
    }

    override fun create(
        container: ComponentContainer
    ): Any {
        // In modes 0 and 1 the owner itself is the component instance and the container is
        // ignored. In other modes the component is built through CrashlyticsRegistrar.
        if (mMode == 0 || mMode == 1) {
            return mOwner
        }
        return CrashlyticsRegistrar.a(mOwner as CrashlyticsRegistrar, container)
    }

    /**
     * Needs lorviDexSprite to be set. After the field is cleared here, a second call throws at the
     * !! check.
     */
    override fun onFinish() {
        val fragment = mOwner as TokenAwardedFragment
        fragment.lorviDexSprite!!.setAlpha(0.0f)

        val lorviDexSprite = fragment.lorviDexSprite!!
        lorviDexSprite.cleanup()
        fragment.lorviDexSprite = null
    }

    override fun onImpression(view: View?) {
        // Only mode 13 reports to BannerView; every other mode treats the owner as a NativeAd.
        if (mMode != 13) {
            NativeAd.c(mOwner as NativeAd, view)
        } else {
            BannerView.a(mOwner as BannerView, view)
        }
    }

    /**
     * Mode 25 drops the cached cloud variables. Any other mode clears the stored token status,
     * balance and timestamp.
     */
    override fun run() {
        when (mMode) {
            25 -> {
                val cloudVariablesDaoImpl = mOwner as CloudVariablesDaoImpl
                Timber.d("Clearing Cloud Variables from cache.")
                cloudVariablesDaoImpl.cachedVariables = null
            }
            else -> {
                val tokenDAOImpl = mOwner as TokenDAOImpl
                tokenDAOImpl.appPref.setTokenStatus(null)
                val appPref: AppPref = tokenDAOImpl.appPref
                appPref.setTokenBalance("")
                appPref.setTokenTimestamp("")
            }
        }
    }

    /**
     * Mode 10 returns true once the report is enqueued, even if deleting its file fails. It
     * returns false, and logs the task exception, when enqueueing fails. Every other mode releases
     * one latch count and returns null.
     */
    override fun then(task: Task<Any>): Any? {
        return when (mMode) {
            10 -> {
                val result = task.isSuccessful
                val logger = Logger.a
                if (result) {
                    val crashlyticsReportWithSessionId = task.result as CrashlyticsReportWithSessionId
                    logger.b("Crashlytics report successfully enqueued to DataTransport: " + crashlyticsReportWithSessionId.c(), null)
                    val file: File = crashlyticsReportWithSessionId.b()
                    // A failed delete is only logged and does not change the result.
                    if (file.delete()) {
                        logger.b("Deleted report file: " + file.path, null)
                    } else {
                        logger.e("Crashlytics could not delete report file: " + file.path, null)
                    }
                    true
                } else {
                    logger.e("Crashlytics report could not be enqueued to DataTransport", task.exception)
                    false
                }
            }
            else -> {
                (mOwner as CountDownLatch).countDown()
                null
            }
        }
    }
}
