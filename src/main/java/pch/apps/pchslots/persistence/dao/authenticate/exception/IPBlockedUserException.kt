package pch.apps.pchslots.persistence.dao.authenticate.exception

/**
 * The servers refused the request because the user's IP address is blocked.
 */
class IPBlockedUserException : RuntimeException()
