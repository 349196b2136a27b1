package pch.apps.pchslots.mvp.model.services.authenticate.exception

/**
 * The new password is too short.
 */
class RxTooShortErrorOnAddPassword : RuntimeException()
