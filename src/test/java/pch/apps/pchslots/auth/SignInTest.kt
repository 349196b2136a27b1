package pch.apps.pchslots.auth

import org.junit.Assert.assertTrue
import org.junit.Test
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.MainActivity
import timber.log.Timber

/** Jobs 11 and 16: a guest signs in from the hamburger menu's sign button and signs out with it again; the unrecognized-user screen (job 27). */
class SignInTest : AuthTest() {

    @Test
    fun signInFromTheMenu() {
        val main = launch()
        signIn(main, "player@example.com", "spin4fun")
        assertTrue(server.served.any { it.startsWith("POST /midtier/auth/login 200") })
    }

    @Test
    fun signOutLoadsTheGameAsAGuest() {
        val main = launch()
        signIn(main, "player@example.com", "spin4fun")
        val loads = server.served.count { it.startsWith("POST /midtier/game/load 200") }
        pressSignButton(main)
        idleUntil("the menu to offer sign-in") { menuSays(main, R.string.sign_in) }
        idleUntil("the guest's game load") { server.served.count { it.startsWith("POST /midtier/game/load 200") } > loads }
        idleUntil("the sign-out to finish") { !loading() }
    }

    /** Home asks for a cached promo at every start; a member's next start has none, and the member stays signed in. */
    @Test
    fun aMemberSignedInByAPromoLinkStaysSignedInOnTheNextStart() {
        val first = launchMember()
        idleUntil("the promo link's sign-in") { menuSays(first, R.string.sign_out) }
        val errors = mutableListOf<String>()
        val log = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (message.startsWith("Error: ")) errors += message }
        }
        Timber.plant(log)
        val main = launch()
        idleUntil("home and its look-up of a cached promo") { isShown(main, "HOME") && errors.isNotEmpty() }
        Timber.uproot(log)
        idleUntil("the member's menu") { menuSays(main, R.string.sign_out) }
        assertTrue(!app.baseApplicationComponent.getAppPref().getAuthTicket().isNullOrEmpty())
    }

    @Test
    fun wrongPasswordIsRefused() {
        val main = launch()
        val auth = openSignIn(main)
        auth.type(R.id.emailInput, "player@example.com")
        auth.type(R.id.pwInput, "guess123")
        auth.click(R.id.signInButton)
        idleUntil("the error") { dialogShowing(auth.getString(R.string.error_106)) != null }
        assertTrue(!auth.isFinishing && menuSays(main, R.string.sign_in))
    }

    @Test
    fun blockedMemberIsRefused() {
        member("barred@example.com", "spin4fun").apply { emailVerified = true; onlineExperienceCode = "ADOBE" }
        val main = launch()
        val auth = openSignIn(main)
        auth.type(R.id.emailInput, "barred@example.com")
        auth.type(R.id.pwInput, "spin4fun")
        auth.click(R.id.signInButton)
        idleUntil("the blocked-user pop-up") { dialogWith(R.id.okButton) != null }
        assertTrue(menuSays(main, R.string.sign_in))
    }

    /**
     * MainActivity creates the unrecognized-user screen by its tag, as it does its other screens;
     * nothing in the app asks for it. Its message opens the sign-in form, its button goes home.
     */
    @Test
    fun unrecognizedScreenOpensSignInAndGoesHome() {
        val main = launch()
        idleUntil("home") { isShown(main, MainActivity.HOME) }
        main.showFragment(R.id.container, MainActivity.HOME, MainActivity.UNRECOGNIZED, true, null)
        idleUntil("the unrecognized screen") { isShown(main, MainActivity.UNRECOGNIZED) }
        main.click(R.id.messageText)
        signIn(main, "player@example.com", "spin4fun", authenticationOf(main))
        main.click(R.id.retryButton)
        idleUntil("home") { isShown(main, MainActivity.HOME) }
    }
}
