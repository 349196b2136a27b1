package app.qatools

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.applovin.sdk.AppLovinSdk
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import pch.apps.pchslots.R
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Server
import pch.apps.pchslots.services.timer.EventsTimerManager
import pch.apps.pchslots.ui.QAToolsActivity
import timber.log.Timber

/**
 * Shared click listener for the QA tools buttons; the action selects what a click does.
 */
class QAToolsClickListener(val activity: QAToolsActivity, val action: Int) : View.OnClickListener {

    /**
     * The action is fixed for each listener; any value outside 0 to 12 falls through to emailing
     * the transaction log.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                Timber.d("Using QA Server>>> appsupport.qa.service.example/api")
                activity.setServerAndRestart(Server.QA)
            }
            1 -> {
                // The flag is read through the presenter but written through appPref. initViews
                // and the log below then show the new state.
                if (activity.presenter.isAlphaVersionEnabled()) {
                    activity.appPref.setAlphaVersionEnabled(false)
                    Timber.d("Alpha platform disabled!")
                } else {
                    activity.appPref.setAlphaVersionEnabled(true)
                    Timber.d("Alpha platform enabled!")
                }
                activity.initViews()
                Timber.d("Platform: ${activity.presenter.getPlatform()}${activity.presenter.getClientVersion()}")
            }
            2 -> {
                // These timer actions do nothing when no timer manager is set. The toast is shown
                // before the activity finishes.
                if (activity.eventsTimerManager != null) {
                    val text = "App load refresh will take place in 5 seconds..."
                    val toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)

                    toast.show()
                    activity.eventsTimerManager?.fireEvent(EventsTimerManager.TimeEvent.APP_LOAD_MANAGER_EXPIRED)
                    activity.finish()
                }
            }

            3 -> {
                if (activity.eventsTimerManager != null) {
                    val text = "App load refresh will take place in 5 seconds..."
                    val toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)

                    toast.show()
                    activity.eventsTimerManager?.fireEvent(EventsTimerManager.TimeEvent.MIDNIGHT)
                    activity.finish()
                }
            }

            4 -> {
                // A local copy keeps the null check valid without safe calls.
                val eventsTimerManager = activity.eventsTimerManager
                if (eventsTimerManager != null) {
                    val text = "Resetting count down...few seconds left!"
                    val toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
                    toast.show()

                    eventsTimerManager.fireEvent(EventsTimerManager.TimeEvent.UI_REFRESH)
                    activity.finish()
                }
            }
            5 -> {
                Timber.d("Using Staging Server >>> appsupport.stg.service.example/api")
                activity.setServerAndRestart(Server.STAGING)
            }
            6 -> {
                Timber.d("Using Prod Server >>> appsupport.service.example/api")
                activity.setServerAndRestart(Server.PROD)
            }
            7 -> {
                val activityManager = activity.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // This wipes all app data, and the system then kills the app.
                activityManager.clearApplicationUserData()
            }
            8 -> {
                activity.showMaintenanceDialog()
            }
            9 -> {
                Timber.d("breakMidtier")
                // The flag is stored before the exit dialog opens.
                activity.appPref.setBreakMidtier(true)
                activity.showExitDialog()
            }
            10 -> {
                // The toast and the button text use the string for the action just taken. This
                // action must be attached to an AppCompatButton, or the cast throws.
                if (activity.appPref.isAdsFlagEnabled()) {
                    activity.appPref.setAdsFlagEnabled(false)
                    val text = activity.getString(R.string.dev_tools_disable_ads)
                    val toast = Toast.makeText(activity, text, Toast.LENGTH_LONG)

                    toast.show()
                    (view as AppCompatButton).setText(text)

                } else {
                    activity.appPref.setAdsFlagEnabled(true)
                    val text = activity.getString(R.string.dev_tools_enable_ads)
                    val toast = Toast.makeText(activity, text, Toast.LENGTH_LONG)
                    toast.show()

                    (view as AppCompatButton).setText(text)
                }
            }
            11 -> {
                AppLovinSdk.getInstance(activity).showMediationDebugger()
            }
            12 -> {
                val display = activity.windowManager.defaultDisplay
                val displayMetrics = DisplayMetrics()
                display.getMetrics(displayMetrics)
                val scale = activity.resources.displayMetrics.density
                // Pixels divided by density give dp: 1080 px at density 3.0 is 360 dp.
                val dpWidth: Float = displayMetrics.widthPixels / scale
                val dpHeight = displayMetrics.heightPixels / scale
                val message = "Width: $dpWidth" +
                        "dp  - Height: $dpHeight" +
                        "dp\nFinal bucket identifier: ${activity.resources.getInteger(R.integer.drawable_type)}" +
                        " [sw: ${activity.resources.getInteger(R.integer.drawable_type_sw)}, " +
                        "sw-h: ${activity.resources.getInteger(2131427340)}, " +
                        "h: ${activity.resources.getInteger(R.integer.drawable_type_h)}, " +
                        "w: ${activity.resources.getInteger(R.integer.drawable_type_w)}]" +
                        "\nSamples: font 12 ${activity.resources.getDimension(R.dimen.font_size_12) / scale}dp" +
                        " - size 12 ${activity.resources.getDimension(R.dimen.size_12) / scale}dp"
                val toast = Toast.makeText(activity, message, Toast.LENGTH_LONG)
                toast.show()
            }
            else -> {
                Timber.d("emailTransactionLog")
                val emailIntent = Intent(Intent.ACTION_SEND)
                // This type limits the chooser to apps that handle email.
                emailIntent.type = "message/rfc822"
                val timeZone = TimeZone.getTimeZone("America/New_York")
                val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                // The time is New York local time; the pattern carries no zone offset.
                df.timeZone = timeZone
                val dateString = "EST " + df.format(Date())
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Transaction Log $dateString")
                emailIntent.putExtra(Intent.EXTRA_TEXT, activity.binding.versionTextView.text)
                try {
                    // With no app to handle the intent, the error is only logged.
                    activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
                } catch (e: ActivityNotFoundException) {
                    Timber.e("emailTransactionLog ${e.message}")
                }
            }
        }
    }

}
