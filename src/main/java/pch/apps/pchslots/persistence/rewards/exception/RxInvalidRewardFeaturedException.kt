package pch.apps.pchslots.persistence.rewards.exception

import com.google.gson.JsonSyntaxException

import java.io.IOException

/**
 * Exception thrown to notify when the featured reward is not VALID.
 */
class RxInvalidRewardFeaturedException : RuntimeException {
    /**
     * Constructs a new [RxInvalidRewardFeaturedException] with `null` as its
     * detail message.
     */
    constructor() : super()

    /**
     * Constructs a new [RxInvalidRewardFeaturedException] with the
     * specified detail message.
     *
     * @param message
     * the detail message.
     */
    constructor(message: String) : super(message)

    /**
     * Constructs a new [RxInvalidRewardFeaturedException] with the
     * specified cause.
     *
     * @param throwable
     * An [IOException] which caused this [Exception] to be thrown.
     */
    constructor(throwable: IOException) : super(throwable)

    /**
     * Constructs a new [RxInvalidRewardFeaturedException] with the
     * specified cause.
     *
     * @param throwable
     * An [JsonSyntaxException] which caused this [Exception] to be
     * thrown.
     */
    constructor(throwable: JsonSyntaxException) : super(throwable)
}
