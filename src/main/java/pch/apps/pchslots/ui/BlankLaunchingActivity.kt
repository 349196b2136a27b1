/*
 * Acts as a pass-through launcher that shows a blank layout laid out full screen and forwards the
 * launching intent's extras and data to MainActivity with a fade. It then finishes itself three
 * seconds later. The handler is created in onCreate before forwarding and is cleared in onDestroy,
 * so a pending finish is dropped if the activity is destroyed first.
 */
package pch.apps.pchslots.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import pch.apps.pchslots.R

import timber.log.Timber

class BlankLaunchingActivity : AppCompatActivity()
{
    private var handler: Handler? = null

    public override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blank)
        window.decorView.systemUiVisibility = DEFAULT_FLAGS
        handler = Handler()
        Timber.d("BlankLaunchingActivity  onCreate")
        proceedToNextInitStep()
    }

    public override fun onNewIntent(intent: Intent)
    {
        super.onNewIntent(intent)
        Timber.d("BlankLaunchingActivity  onNewIntent")
    }

    public override fun onDestroy()
    {
        if (handler != null)
        {
            // Passing null removes every pending callback, including the delayed finish posted in
            // proceedToNextInitStep.
            handler!!.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

    private fun proceedToNextInitStep()
    {
        Timber.d("BlankLaunchingActivity  proceedToNextInitStep")
        val nextInit = Intent(this, MainActivity::class.java)
        val bundle = intent.extras
        val data = intent.data
        if (bundle != null) nextInit.putExtras(bundle)
        if (data != null) nextInit.data = data
        startActivity(nextInit)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // The post is skipped when handler is null, and the activity then stays open.
        handler?.postDelayed({ finish() }, 3000)
    }

    companion object
    {
        const val DEFAULT_FLAGS = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}
