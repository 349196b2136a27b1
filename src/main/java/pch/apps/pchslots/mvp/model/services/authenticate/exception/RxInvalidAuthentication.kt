package pch.apps.pchslots.mvp.model.services.authenticate.exception

/**
 * The user could not be authenticated: no stored session, or the servers refused it.
 */
class RxInvalidAuthentication : RuntimeException()
