/*
 * Opens the rules, facts or privacy policy URL held by the activity in an external viewer for the
 * header's first, second and third sweeps actions.
 */
package pch.apps.pchslots.ui

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import pch.apps.pchslots.ui.toolbar.HeaderView

class MainActivitySweepsListener(private val activity: MainActivity) : HeaderView.SweepsListener {

    override fun onSweepsFirstAction() {
        // TextUtils.isEmpty is true for both null and "", so a missing URL skips the launch
        // silently.
        if (!TextUtils.isEmpty(activity.rulesUrl)) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.rulesUrl)))
        }
    }

    override fun onSweepsSecondAction() {
        if (!TextUtils.isEmpty(activity.factsUrl)) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.factsUrl)))
        }
    }

    override fun onSweepsThirdAction() {
        if (!TextUtils.isEmpty(activity.privacyPolicyUrl)) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.privacyPolicyUrl)))
        }
    }
}
