package pch.apps.pchslots.mvp.model.services.exception

/**
 * A deep link that the app cannot open.
 */
class RxInvalidLink : RuntimeException()
