package pch.apps.pchslots.shell

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import gameserver.Member
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pch.apps.pchslots.AppTest
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.MainActivity

/** What the shell's tests share: a member's start, the menu, the activities the app starts and its dialogs. */
abstract class ShellTest : AppTest() {

    /** Starts the app with the demo member signed in and returns MainActivity once its nav bar shows. */
    fun memberHome(member: Member = server.state.member("player@example.com")!!): MainActivity {
        val main = launchMember(member)
        idleUntil("the member's nav bar") { main.findViewById<View>(R.id.tokensLL)?.isShown == true }
        return main
    }

    /** The next activity that [from] starts. */
    fun started(from: Activity): Intent {
        var next: Intent? = null
        idleUntil("an activity to start") { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The hamburger menu's entries as its adapter binds them. */
    fun menuEntries(main: MainActivity): List<View> {
        val list = main.findViewById<RecyclerView>(R.id.menuList)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = (list.adapter ?: return emptyList()) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (1 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    fun menuTexts(main: MainActivity) = menuEntries(main).flatMap { texts(it) }

    /** Opens the hamburger menu and taps the entry titled [title]. */
    fun tapMenu(main: MainActivity, title: String) {
        main.findViewById<DrawerLayout>(R.id.menuDrawer)!!.openDrawer(GravityCompat.START, false)
        var item: View? = null
        idleUntil("menu entry $title") { menuEntries(main).find { texts(it).contains(title) }?.also { item = it } != null }
        item!!.performClick()
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the dialogs showing now. */
    fun dialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }
}
