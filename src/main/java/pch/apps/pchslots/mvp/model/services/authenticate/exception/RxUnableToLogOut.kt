package pch.apps.pchslots.mvp.model.services.authenticate.exception

/**
 * Signing out failed.
 */
class RxUnableToLogOut : RuntimeException()
