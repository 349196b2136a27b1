/*
 * Forwards an error to the service's user-session error handler.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

internal class ProcessUserSessionError(
    private val service: SessionServiceImpl
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = service.processUserSessionResponseError(e)
}
