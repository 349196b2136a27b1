/*
 * Checks that starting the app builds its injected graph, and that this graph loads the app data
 * from the local game server.
 */
package pch.apps.pchslots

import gameserver.AppLoad
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test

/** PCHSlots.onCreate builds the Dagger graph, injects itself and points the app at its servers. */
class AppGraphTest : AppTest() {
    @Test
    fun onCreateBuildsTheGraphThatLoadsTheAppData() {
        assertNotNull(app.serverConfig)
        assertNotNull(app.analyticsManagerEngine)
        assertNotNull(app.exceptionCache)
        val graph = app.baseApplicationComponent
        // The graph returns one session service, not a new one per call.
        assertSame(graph.getSessionService(), graph.getSessionService())

        val appLoad = graph.getAppDataService().getAppLoadManager(true, false).toBlocking().first()

        assertEquals(AppLoad.appId(server.state), appLoad.appId)
        // The first load gets a 401, then an access token is fetched and the load is retried.
        assertEquals(listOf("POST /midtier/game/load 401", "POST /midtier/authserver/getaccesstoken 200", "POST /midtier/game/load 200"), server.served.take(3))
    }
}
