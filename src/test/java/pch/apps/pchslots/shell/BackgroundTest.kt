/*
 * Checks the app's background traffic through the game server's log of served requests, each entry
 * written as method, path and status. One test uses the order of log entries to show that a
 * refused app load is followed by an access-token call and then a repeated load, with only one
 * token call in all. The other signs a member in and polls the server's state for player
 * properties and email events.
 */
package pch.apps.pchslots.shell

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 30: the access token the mid-tier asks for, cloud variables and email events. */
class BackgroundTest : ShellTest() {

    @Test
    fun refusedCallGetsATokenAndIsRepeatedOnce() {
        launch()
        idleUntil("the app load") { server.served.contains("POST /midtier/game/load 200") }
        val served = server.served.toList()
        // indexOf gives -1 when an entry is absent, so a load that was never refused also fails
        // the range check below.
        val refused = served.indexOf("POST /midtier/game/load 401")
        val token = served.indexOf("POST /midtier/authserver/getaccesstoken 200")
        assertTrue(refused in 0 until token)
        assertTrue(served.indexOf("POST /midtier/game/load 200") > token)
        idleUntil("more mid-tier calls") { server.served.count { it.startsWith("POST /midtier/game/validateappid 200") } > 0 }
        assertEquals(1, server.served.count { it.contains("getaccesstoken") })
    }

    @Test
    fun signingInKeepsCloudVariablesAndFiresTheEmailEvent() {
        launchMember()
        val player = server.state.player(server.state.member("player@example.com"), "")
        idleUntil("a cloud variable") { player.properties.isNotEmpty() }
        idleUntil("an email event") { server.state.emailEvents.isNotEmpty() }
        assertTrue(server.served.any { it.startsWith("POST /midtier/user/property/get 200") })
    }
}
