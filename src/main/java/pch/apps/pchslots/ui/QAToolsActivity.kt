package pch.apps.pchslots.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import androidx.fragment.app.Fragment
import javax.inject.Inject
import kotlin.system.exitProcess
import app.qatools.QAToolsClickListener
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.BasicDialogFactory
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.databinding.ActivityQaToolsBinding
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Server
import pch.apps.pchslots.mvp.presenter.secret_spot.QAToolsPresenter
import pch.apps.pchslots.mvp.view.QAToolsView
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.services.AppRestartService
import pch.apps.pchslots.services.SimpleServiceConnection
import pch.apps.pchslots.services.timer.EventsTimerManager
import pch.apps.pchslots.services.timer.TimerService
import pch.apps.pchslots.ui.base.BaseActivity
import pch.apps.pchslots.utils.cons.Constants
import pch.apps.pchslots.utils.ktx.errorWithOptionForActivity

/**
 * Debug screen that shows account, server and version details, binds to TimerService, and can
 * switch servers and restart the app.
 */
class QAToolsActivity: BaseActivity<QAToolsView>(), QAToolsView {

    @Inject
    override lateinit var presenter: QAToolsPresenter

    @Inject
    lateinit var appPref: AppPref

    @Inject
    lateinit var resourceHandler: ResourceHandler

    @Inject
    lateinit var trueTime: MyTrueTime

    private var serviceConnection: SimpleServiceConnection? = null

    var eventsTimerManager: EventsTimerManager? = null

    lateinit var binding: ActivityQaToolsBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityQaToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initViews()

        // The connection is stored in a field so onDestroy can unbind the same instance that was
        // bound.
        serviceConnection = object : SimpleServiceConnection() {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // This cast assumes TimerService's onBind returns its LocalBinder. Any other
                // binder throws ClassCastException here.
                val binder = service as TimerService.LocalBinder
                // The bind is asynchronous, so eventsTimerManager stays null until this callback
                // runs.
                eventsTimerManager = binder.timerService
            }
        }
        val intent = Intent(this, TimerService::class.java)
        serviceConnection?.let {
            bindService(intent, it, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onDestroy() {
        // This pairs with the bindService call in onCreate. The connection is null only if
        // onCreate never got that far.
        serviceConnection?.let {
            unbindService(it)
        }

        super.onDestroy()
    }

    override fun getViewInstance(): QAToolsView {
        return this
    }

    override fun setComponent(component: ActivityInjectorComponent) {
        component.injectQAToolsActivity(this)
    }

    /**
     * This activity hosts no tag-created fragments, so every tag yields null.
     */
    override fun createFragment(tag: String, arguments: Bundle?): Fragment? {
        return null
    }

    override fun setToolsVisible(sellUserData: Boolean, sourcePointEnabled: Boolean) {
        // The last line shows both flags as a true/false pair, in parameter order.
        binding.titleTextView.text = "Username: ${appPref.getUserFirstName()} ${appPref.getUserLastName()}\n" +
                "Email: ${appPref.getUserEmailDecrypted()}\n" +
                "Current Server: ${Constants.Urls.midtierUrl}\n" +
                "App Version: 2.7.101.150\n" +
                "Platform: ${presenter.getPlatform()}\n" +
                "Client Version: ${presenter.getClientVersion()}\n" +
                "Sell User data(ExampleCo/SourcePoint): $sellUserData/$sourcePointEnabled"
    }

    fun showExitDialog() {

        val callback = fun() {
            // The checkbox is read when OK is tapped, not when the dialog is built.
            if (binding.checkBox.isChecked) {
                startService(Intent(this, AppRestartService::class.java))
            }
            // All of this task's activities are finished before the process is killed. The restart
            // service is requested first, so that request goes out before exit.
            finishAffinity()
            exitProcess(0)
        }

        val dialog = BasicDialogFactory.createBasicDialog(
            this,
            getString(R.string.qa_tools_exit_warning),
            R.drawable.ic_warning,
            getString(R.string.ok),
            callback
        )
        dialog.show()
    }

    override fun showActionPrompt(message: Int, optionLabel: String, callback: () -> Unit) {
        errorWithOptionForActivity(
            activity = this,
            resourceHandler = resourceHandler,
            message = message,
            action = optionLabel,
            actionCallback = callback
        ).snackbar.show()
    }

    /**
     * Back only closes this screen. The default back handling is not called.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The stored session and logged-in flag are dropped along with the server switch, so nothing
     * from the old login is reused after the restart the dialog offers.
     */
    fun setServerAndRestart(server: Server) {
        appPref.clearSession()
        appPref.setServerValue(server.value)
        appPref.setLoggedIn(false)

        showExitDialog()
    }

    fun initViews() {
        presenter.loadSellUserDataFlag()
        binding.versionTextView.text = appPref.getAppBuildVersion()
        // The label shows the action a click performs, so it is the opposite of the current ads
        // state.
        binding.button1.text =
            if (appPref.isAdsDisabled()) "Enable Ads" else "Disable Ads"
        binding.button9.text =
            if (presenter.isAlphaVersionEnabled()) "Alpha Platform Enabled" else "Alpha Platform Disabled"

        // Each button's action is selected by the index passed to the listener
        binding.button11.setOnClickListener (
            QAToolsClickListener(this, 0) )
        binding.button14.setOnClickListener (
            QAToolsClickListener(this, 5) )
        binding.button10.setOnClickListener (
            QAToolsClickListener(this, 6) )
        binding.button5.setOnClickListener (
            QAToolsClickListener(this, 7) )
        binding.button7.setOnClickListener (
            QAToolsClickListener(this, 8) )
        binding.button4.setOnClickListener (
            QAToolsClickListener(this, 9) )
        binding.button1.setOnClickListener (
            QAToolsClickListener(this, 10) )
        binding.button3.setOnClickListener (
            QAToolsClickListener(this, 11) )
        binding.button13.setOnClickListener (
            QAToolsClickListener(this, 12) )
        binding.button6.setOnClickListener (
            QAToolsClickListener(this, 13) )
        binding.button9.setOnClickListener (
            QAToolsClickListener(this, 1) )
        binding.button2.setOnClickListener (
            QAToolsClickListener(this, 2) )
        binding.button8.setOnClickListener (
            QAToolsClickListener(this, 3) )
        binding.button12.setOnClickListener (
            QAToolsClickListener(this, 4) )
    }

}
