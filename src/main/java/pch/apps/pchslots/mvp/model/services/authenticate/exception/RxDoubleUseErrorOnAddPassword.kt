package pch.apps.pchslots.mvp.model.services.authenticate.exception

/**
 * The new password was used before.
 */
class RxDoubleUseErrorOnAddPassword : RuntimeException()
