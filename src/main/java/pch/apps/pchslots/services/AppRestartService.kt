/*
 * Restarts the app from a background IntentService. It stops TimerService, kills every running
 * process whose name equals the package_name string resource, and waits two seconds. It then
 * starts the package's launch intent, if one exists, and finally stops itself and kills its own
 * process.
 */
package pch.apps.pchslots.services

import android.app.ActivityManager
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Process

import com.safedk.android.utils.Logger

import pch.apps.pchslots.R
import pch.apps.pchslots.services.timer.TimerService

class AppRestartService : IntentService("AppRestartService") {
    override fun onHandleIntent(intent: Intent?) {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val procInfos = am.runningAppProcesses
        stopService(Intent(this, TimerService::class.java))

        // Kills every process running under the app's package name
        procInfos
            .filter { it.processName == getString(R.string.package_name) }
            .forEach { Process.killProcess(it.pid) }

        try {
            // Pauses two seconds before the relaunch; if the sleep is interrupted, the trace is
            // printed and the restart still goes ahead.
            Thread.sleep(2_000)
        } catch (ex: InterruptedException) {
            ex.printStackTrace()
        }

        // Create new instance of the launcher activity:
        val pendingIntent = packageManager
            .getLaunchIntentForPackage(getString(R.string.package_name))
            ?.apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }

        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        // getLaunchIntentForPackage returns null when the package has no launch activity, and in
        // that case nothing is started.
        if (pendingIntent != null) {
            startActivity(pendingIntent)
        }

        // Stop current instance:
        stopSelf()
        // Runs after startActivity, so the relaunch request has already been sent before this
        // process ends.
        Process.killProcess(Process.myPid())
    }
}
