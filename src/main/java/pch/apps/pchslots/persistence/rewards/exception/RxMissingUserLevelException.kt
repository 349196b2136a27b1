package pch.apps.pchslots.persistence.rewards.exception

/**
 * No user level is cached for the current user.
 */
class RxMissingUserLevelException : RuntimeException()
