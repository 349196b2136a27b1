package pch.apps.pchslots.auth

import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 11: a guest signs in from the hamburger menu's sign button. */
class SignInTest : AuthTest() {

    @Test
    fun signInFromTheMenu() {
        val main = launch()
        signIn(main, "player@example.com", "spin4fun")
        assertTrue(server.served.any { it.startsWith("POST /midtier/auth/login 200") })
    }
}
