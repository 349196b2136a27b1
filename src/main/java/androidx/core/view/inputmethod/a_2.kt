package androidx.core.view.inputmethod

import android.content.ClipData
import android.os.Bundle
import android.view.View

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3

import java.util.concurrent.CountDownLatch

import okhttp3.Call
import okhttp3.EventListener

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.vip.VipServiceImpl
import pch.apps.pchslots.mvp.model.use_cases.auth.SetPasswordFetchUserDetailsUseCaseImpl
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.rules_and_facts.GetGameUrlsUseCaseImpl
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.SellUserDataResult
import pch.apps.pchslots.mvp.presenter.secret_spot.QAToolsPresenterImpl
import pch.apps.pchslots.mvp.view.QAToolsView
import pch.apps.pchslots.persistence.dao.token.TokenDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.services.timer.TimeEventObserverImpl
import pch.apps.pchslots.ui.MainActivity
import pch.apps.pchslots.ui.animation.LorviDexSprite
import pch.apps.pchslots.ui.drop_down.TokenAwardedFragment

import rx.functions.Func1
import rx.functions.Func5


/**
 * Each interface method casts mOwner to the type it needs, so an instance only works through the
 * method that matches its owner, and any other call throws ClassCastException. Where several
 * owners share one method, mMode picks the branch. T and R only type the Func1 for its Java users.
 */
class a_2<T, R>(
    val mOwner: Any, 
    val mMode: Int
) : InputConnectionCompat.OnCommitContentListener, Continuation<Any, Any?>, EventListener.Factory, Func5<Any, Any, Any, Any, Any, Any>, Func1<T, R>, Function3<Any, Any, Any, Any>, Consumer<Any>, Action, TimeEventObserverImpl.EventHandler, LorviDexSprite.OnFinishListener, ComponentFactory<Any> {

    override fun accept(`object`: Any) {
        val presenter = mOwner as QAToolsPresenterImpl
        val result = `object` as SellUserDataResult
        // If no view is attached, the result is dropped.
        val qaToolsView = presenter.view as QAToolsView?
        if (qaToolsView != null) {
            qaToolsView.showSellUserData(result.sellUserInfo, result.sellUserInfoSourcePoint)
        }
    }

    /**
     * Mode 18 builds the VIP rules URL and mode 19 fetches the set-password user details; every
     * other mode, 21 included, loads the game URLs. Only mode 21 expects a String argument; the
     * others expect UserCredentials.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(`object`: T): R {
        return when (mMode) {
            18 -> {
                VipServiceImpl.applyBuildVipRulesUrl(mOwner as AppLoadManager, `object` as UserCredentials)
            }
            19 -> {
                SetPasswordFetchUserDetailsUseCaseImpl.invokeMergeUserDetails(mOwner as SetPasswordFetchUserDetailsUseCaseImpl, `object` as UserCredentials)
            }
            else -> {
                GetGameUrlsUseCaseImpl.loadGameUrls(mOwner as GetGameUrlsUseCaseImpl, `object` as String)
            }
        } as R
    }

    override fun create(call: Call): EventListener {
        return mOwner as EventListener
    }

    override fun handleEvent() {
        (mOwner as MainActivity).mainPresenter.refreshAppLoadManager()
    }

    override fun call(
        t1: Any, 
        t2: Any, 
        t3: Any, 
        t4: Any, 
        t5: Any
    ): Any {
        @Suppress("UNCHECKED_CAST")
        return (mOwner as kotlin.jvm.functions.Function5<Any, Any, Any, Any, Any, Any>).invoke(t1, t2, t3, t4, t5)
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat, 
        flags: Int, 
        opts: Bundle?
    ): Boolean {
        // The content goes to the view's receive-content listener; a refused read permission
        // refuses the content.
        if ((flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                return false
            }
        }
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri).setExtras(opts).build()
        return ViewCompat.performReceiveContent(mOwner as View, payload) == null
    }

    override fun apply(
        t1: Any, 
        t2: Any, 
        t3: Any
    ): Any {
        @Suppress("UNCHECKED_CAST")
        return (mOwner as kotlin.jvm.functions.Function3<Any, Any, Any, Any>).invoke(t1, t2, t3)
    }

    override fun create(
        container: ComponentContainer
    ): Any {
        // The owner itself is the component instance and the container is ignored.
        return mOwner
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

    /**
     * Clears the stored token status, balance and timestamp.
     */
    override fun run() {
        val tokenDAOImpl = mOwner as TokenDAOImpl
        tokenDAOImpl.appPref.setTokenStatus(null)
        val appPref: AppPref = tokenDAOImpl.appPref
        appPref.setTokenBalance("")
        appPref.setTokenTimestamp("")
    }

    /**
     * Releases one latch count and returns null.
     */
    override fun then(task: Task<Any>): Any? {
        (mOwner as CountDownLatch).countDown()
        return null
    }
}
