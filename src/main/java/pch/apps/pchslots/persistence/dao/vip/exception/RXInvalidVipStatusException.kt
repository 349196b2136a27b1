package pch.apps.pchslots.persistence.dao.vip.exception

/**
 * Exception thrown to notify when the VIP status is not VALID.
 */
class RXInvalidVipStatusException : RuntimeException {
    /**
     * Constructs a new [RXInvalidVipStatusException] with `null` as its
     * detail message.
     */
    constructor() : super()

    /**
     * Constructs a new [RXInvalidVipStatusException] with the specified
     * detail message.
     *
     * @param message
     * The detail message.
     */
    constructor(message: String) : super(message)

    /**
     * Constructs a new [RXInvalidVipStatusException] with the specified
     * cause.
     *
     * @param throwable
     * the cause (which is saved for later retrieval by the
     * [getCause] method).
     */
    constructor(throwable: Exception) : super(throwable)
}
