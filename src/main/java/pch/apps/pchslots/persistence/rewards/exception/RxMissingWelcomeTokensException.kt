package pch.apps.pchslots.persistence.rewards.exception

/**
 * The user has no welcome tokens to collect.
 */
class RxMissingWelcomeTokensException : RuntimeException()
