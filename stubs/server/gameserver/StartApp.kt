// The start command's runner (mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false):
// starts the GameServer stand-in, which points pchslots.server.root at itself before the
// application is created, launches the manifest's launcher activity under Robolectric, follows
// the activities it starts, and idles the main looper while the app's background threads talk
// to the stand-in, until the home screen shows. It then prints what the screen shows (texts and
// the ids of clickable views) and writes target/home.png. If home does not show in time, it
// prints the screen it stopped on, the requests served and the app's warnings, and fails.
package gameserver

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import pch.apps.pchslots.services.timer.TimerService
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("The manifest names no launcher activity")
        bindTimerService()
        var activity = open(launch)
        val deadline = System.currentTimeMillis() + TIMEOUT_MS
        var homeSince = 0L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            shadowOf(activity).nextStartedActivity?.let { next ->
                if (next.component?.packageName == app.packageName) activity = open(next)
            }
            if (isHome(activity)) {
                if (homeSince == 0L) homeSince = System.currentTimeMillis()
                // Lets the home screen's own requests (stats, leaderboards, feed) come back.
                if (System.currentTimeMillis() - homeSince > SETTLE_MS) break
            }
        }
        println("== Screen: ${activity.javaClass.name}")
        print(activity.window.decorView, "")
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("== Dialog: ${dialog.javaClass.name}")
            print(dialog.window!!.decorView, "")
        }
        val png = File("target/home.png")
        snapshot(activity.window.decorView, png)
        println("== Wrote ${png.absolutePath}")
        if (!isHome(activity)) {
            println("== Requests served:")
            server.served.toList().forEach { println("   $it") }
            println("== The app's warnings and errors:")
            ShadowLog.getLogs().filter { it.type >= Log.WARN }.takeLast(40).forEach {
                println("   ${it.tag}: ${it.msg}" + (it.throwable?.let { t -> " ($t)" } ?: ""))
            }
            fail("Home did not show within ${TIMEOUT_MS / 1000} s; the app stopped on ${activity.javaClass.name}")
        }
    }

    /**
     * Android creates the manifest's content providers and starts a bound service itself; under
     * Robolectric the runner does: it creates the providers, and TimerService, whose binder it
     * hands to bindService.
     */
    private fun bindTimerService() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(android.content.ContentProvider::class.java), it.authority)
        }
        val intent = android.content.Intent(app, TimerService::class.java)
        val binder = Robolectric.buildService(TimerService::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(intent.component, binder)
    }

    private fun open(intent: android.content.Intent): Activity {
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    /** Home shows when the "HOME" fragment is resumed and visible. */
    private fun isHome(activity: Activity): Boolean =
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.any { it.tag == "HOME" && it.isResumed && it.isVisible } == true

    /** Prints each shown view that has a text or an id, indented by depth. */
    private fun print(view: View, indent: String) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            null
        } else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        if (text != null || (id != null && view.isClickable)) {
            println(indent + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"${it.replace('\n', ' ')}\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }

    private fun snapshot(view: View, file: File) {
        val width = view.width.takeIf { it > 0 } ?: 720
        val height = view.height.takeIf { it > 0 } ?: 1280
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        private const val TIMEOUT_MS = 90_000L
        private const val SETTLE_MS = 5_000L
        private lateinit var server: GameServer

        /** Runs before the application is created, so the app's URLs point at the stand-in. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = GameServer().start()
            println("== Game-server stand-in at ${server.root}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
