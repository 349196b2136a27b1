package pch.apps.pchslots

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.media.SoundPool
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import gameserver.GameServer
import gameserver.Member
import java.time.Duration
import java.time.LocalTime
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSoundPool
import pch.apps.pchslots.eventbus.ActionHelperEventBus
import pch.apps.pchslots.eventbus.AppRefreshEventBus
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.eventbus.ad.AdHelperEventBus
import pch.apps.pchslots.eventbus.slot_machine.SlotsMachineEventBus
import pch.apps.pchslots.eventbus.slot_machine.SlotsWinDialogEventBus
import pch.apps.pchslots.services.timer.TimerService
import pch.apps.pchslots.ui.MainActivity

/**
 * Runs the app as it starts: the game-server stand-in answers on localhost (its root is set before
 * the application is created), the launcher activity opens MainActivity and the main looper is
 * idled while the app's own threads talk to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [AppTest.LoadingSoundPool::class])
abstract class AppTest {
    val app: PCHSlots get() = RuntimeEnvironment.getApplication() as PCHSlots
    val server: GameServer get() = running

    /** Idles the main looper until the condition holds, or fails after timeoutMs. */
    fun idleUntil(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("Timed out waiting for $what; served: ${server.served}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Idles the main looper for ms of wall time, as a user waits. */
    fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Each test is a new process: the app's event buses start afresh, without an earlier test's subscribers. */
    @Before
    fun newProcess() {
        ActionHelperEventBus.instance = null
        AppRefreshEventBus.instance = null
        ViewTransitionEventBus.instance = null
        AdHelperEventBus.instance = null
        SlotsMachineEventBus.instance = null
        SlotsWinDialogEventBus.instance = null
    }

    private val timerServices = mutableListOf<ServiceController<TimerService>>()

    /**
     * The process ends with the test: its TimerServices stop. Left running, their one-minute ticks
     * go on validating their old app ids against the class's server, and once the hour turns their
     * reload posts an hourly refresh on AppRefreshEventBus.getInstance(), a later test's bus.
     */
    @After
    fun endProcess() = timerServices.forEach { it.destroy() }

    /** Starts the app from its launcher and returns MainActivity once the home screen shows. */
    fun launchHome(): MainActivity {
        val main = launch()
        idleUntil("home") { isShown(main, "HOME") }
        return main
    }

    /** Starts the app from its launcher, with [data] and [extras] as a link or a notification opens it, and returns MainActivity as soon as it is created. */
    fun launch(data: Uri? = null, extras: Map<String, String> = emptyMap()): MainActivity {
        // What Android does at start: the manifest's providers are created and TimerService is bound.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        val intent = Intent(app, TimerService::class.java)
        val binder = Robolectric.buildService(TimerService::class.java, intent).create().also { timerServices += it }.get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(intent.component, binder)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setData(data)
        extras.forEach { (k, v) -> launch.putExtra(k, v) }
        val launcher = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        var next: Intent? = null
        idleUntil("MainActivity") { shadowOf(launcher).nextStartedActivity?.also { next = it } != null }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** Starts the app with a link to promo [promoKey] that signs [member], by default the stand-in's demo member, in. */
    fun launchMember(member: Member = server.state.member("player@example.com")!!, promoKey: String = "WELCOME100"): MainActivity =
        launch(Uri.parse("https://link.example/promo?promo-key=$promoKey&emh=${member.emh}&gmt=${member.gmt}"))

    /** A member of the stand-in made for one test, so that tests share no account. */
    fun member(email: String, password: String?, first: String = "Sam", last: String = "Tester"): Member =
        Member(email, password, first, last, server.state.clock()).also { server.state.members += it }

    /** The latest showing dialog in which the view [id] is shown (a pop-up of the game may show above it). */
    fun dialogWith(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id)?.isShown == true }

    /** The activity whose window a dialog shows over (another start's dialogs, or an ended test's, lie over their own). */
    private fun Dialog.activity(): Activity? = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?

    /** No dialog shows over [main]. */
    fun noDialogOver(main: MainActivity) = ShadowDialog.getShownDialogs().none { it.isShowing && it.activity() == main }

    /** Taps (or, [long], long-presses) the view [id] of [main] as a user can: it is shown, and neither the black mask nor a dialog lies over it. */
    fun tap(main: MainActivity, id: Int, long: Boolean = false) = tap(main, long) { main.findViewById<View>(id)!! }

    /** Taps the view of [main] that [find] gives, as tap by id does (for a view whose id is not the first of its kind). */
    fun tap(main: MainActivity, long: Boolean = false, find: () -> View) {
        // As a user, it waits for a loader to go.
        idleUntil("no dialog over the screen", 10_000) { noDialogOver(main) }
        val view = find()
        assertTrue("${main.resources.getResourceEntryName(view.id)} is not shown", view.isShown)
        assertTrue("the black mask covers the screen", main.findViewById<View>(R.id.newBlackMask)!!.visibility != View.VISIBLE)
        if (long) view.performLongClick() else view.performClick()
    }

    fun isShown(activity: FragmentActivity, tag: String) =
        activity.supportFragmentManager.fragments.any { it.tag == tag && it.isResumed && it.isVisible }

    /**
     * A device's SoundPool tells its listener, on the main looper, once each sound has loaded;
     * Robolectric's never does, and a win's animation waits for its sounds. This one does, after
     * the loading thread's current task (which records the sample) is over.
     */
    @Implements(SoundPool::class)
    class LoadingSoundPool : ShadowSoundPool() {
        @Implementation
        override fun load(context: Context, resId: Int, priority: Int): Int {
            val main = Handler(Looper.getMainLooper())
            Handler(Looper.myLooper()!!).post { main.post { notifyResourceLoaded(resId, true) } }
            return super.load(context, resId, priority)
        }
    }

    companion object {
        private lateinit var running: GameServer

        /**
         * The stand-in's clock runs on from noon of today in New York: a day's tournament ends at
         * midnight there, as on the servers, and a test that ran across it had its spins refused (1753).
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            running = GameServer().start()
            val noon = running.state.clock().with(LocalTime.NOON)
            val since = System.currentTimeMillis()
            running.state.clock = { noon.plus(Duration.ofMillis(System.currentTimeMillis() - since)) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            running.stop()
        }
    }
}
