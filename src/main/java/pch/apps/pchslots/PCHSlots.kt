/*
 * Boots the process: onCreate tracks foreground/background state from the process lifecycle,
 * starts Firebase and Crashlytics, builds ApplicationComponent and the BaseApplicationComponent
 * layered on it, and injects this object's fields. It then starts analytics off the main thread
 * and applies the server config. The string-keyed component map, reached through getInstance, lets
 * other code share Dagger components. The injected fields and baseApplicationComponent can only be
 * used once onCreate has passed the inject call.
 */
package pch.apps.pchslots

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import javax.inject.Inject
import pch.apps.pchslots.dagger.components.BaseApplicationComponent
import pch.apps.pchslots.dagger.components.DaggerApplicationComponent
import pch.apps.pchslots.dagger.components.DaggerBaseApplicationComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.dagger.modules.ApplicationModule
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.server_config.ServerConfig
import pch.apps.pchslots.persistence.dao.exception_logging.ExceptionCache
import pch.apps.pchslots.utils.ktx.toV1Completable
import pch.apps.pchslots.utils.logging.CrashlyticsTree
import timber.log.Timber

class PCHSlots : Application() {

    @Inject lateinit var serverConfig: ServerConfig
    @Inject lateinit var analyticsManagerEngine: AnalyticsManagerEngine
    @Inject lateinit var exceptionCache: ExceptionCache
    lateinit var baseApplicationComponent: BaseApplicationComponent

    /**
     * Starts true, so code that reads it before the first ON_RESUME treats the app as
     * backgrounded; ON_STOP sets it back to true.
     */
    var appInBackground = true

    companion object {
        const val DEFAULT_STATE = 0

        fun getInstance(context: Context): PCHSlots {
            // Throws ClassCastException if the process's application object is not a PCHSlots.
            return context.applicationContext as PCHSlots
        }

        private fun plantCrashlyticsTree() {
            Timber.d("PCHSlots: Crashlytic tree Enabled!")
            val tree: Timber.Tree = CrashlyticsTree()
            Timber.plant(tree)
        }
    }

    /**
     * Values may be null, so a null from getComponent does not tell a missing key apart from a
     * stored null.
     */
    val components = HashMap<String, BaseComponent?>()

    /**
     * Installing MultiDex here, before onCreate runs, lets classes in secondary dex files load
     * during startup.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        androidx.multidex.MultiDex.install(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun <C : BaseComponent?> getComponent(key: String): C? {
        // Because of erasure this cast is unchecked: asking for the wrong type returns normally,
        // and the ClassCastException appears where the caller uses the result.
        return components[key] as C?
    }

    fun <C : BaseComponent?> putComponent(key: String, component: C) {
        // Replaces any component already stored under the same key.
        components[key] = component
        Timber.tag("dagger_cache").d("[after put] Dagger Components in cache: " + components.size)
    }

    fun removeComponent(key: String) {
        // Removing a key that is not present leaves the map unchanged.
        components.remove(key)
        Timber.tag("dagger_cache").d("[after remove] Dagger Components in cache: " + components.size)
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lpch/apps/pchslots/PCHSlots;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun appBackgrounded() {
                appInBackground = true
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun appForegrounded() {
                appInBackground = false
            }
        })

        Timber.tag("dagger_cache").d("APP CREATED")
        // Firebase has to be initialized before FirebaseCrashlytics.getInstance is called below.
        FirebaseApp.initializeApp(this)

        //Crashlytic
        val isDisabled = false
        Timber.d("PCHAPP: Crashlytic isDisable: $isDisabled")
        // isDisabled is fixed at false, so collection is always enabled here.
        val collectionEnabled: Boolean? = !isDisabled
        // Applies the collection setting to the data collection arbiter and persists it
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(collectionEnabled)

        //App Level component
        val applicationComponent = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .build()

        //Base component: Contains most of the services and dao
        baseApplicationComponent = DaggerBaseApplicationComponent.builder()
            .applicationComponent(applicationComponent)
            .build()
        // Fills serverConfig, analyticsManagerEngine and exceptionCache. Reading any of them
        // before this line throws UninitializedPropertyAccessException.
        applicationComponent.inject(this)

        plantCrashlyticsTree()
        Timber.d("PCHSlots: starting ...")
        analyticsManagerEngine.initMoEngage()
        analyticsManagerEngine
            .preInitAnalytics().flatMapCompletable { aBoolean ->
                if (!appInBackground) {
                    // Both branches have to produce the same rx.Completable type that
                    // flatMapCompletable expects, hence the conversion.
                    analyticsManagerEngine.onMixPanelStartEvent(false).toV1Completable()
                } else {
                    rx.Completable.complete()
                }
            }
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .onErrorComplete { throwable ->
                Timber.d(throwable, "Unable to start analytics engine(s)")
                // Failures are logged and completed instead of being rethrown.
                true
            }.subscribe { }
        // Runs right after subscribing and does not wait for the analytics chain to finish.
        serverConfig.setServerConfig()
    }
}
