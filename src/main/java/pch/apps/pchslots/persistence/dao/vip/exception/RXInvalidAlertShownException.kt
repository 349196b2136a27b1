package pch.apps.pchslots.persistence.dao.vip.exception

/**
 * Exception thrown to notify when the VIP Alert Showed is not VALID.
 */
class RXInvalidAlertShownException : RuntimeException {
    /**
     * Constructs a new [RXInvalidAlertShownException] with `null` as its
     * detail message.
     */
    constructor() : super()

    /**
     * Constructs a new [RXInvalidAlertShownException] with the specified
     * detail message.
     *
     * @param message
     * The detail message.
     */
    constructor(message: String) : super(message)
}
