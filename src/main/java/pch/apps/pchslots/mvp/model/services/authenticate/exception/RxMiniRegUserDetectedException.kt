package pch.apps.pchslots.mvp.model.services.authenticate.exception

/**
 * The user only has a mini registration, which this app does not accept for sign-in.
 */
class RxMiniRegUserDetectedException : RuntimeException()
