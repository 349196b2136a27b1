package pch.apps.pchslots.persistence.dao.token.exception

/**
 * The user has no token balance yet (the server answered 500).
 */
class RxMissingTokenBalanceException : RuntimeException()
