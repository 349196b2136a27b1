package pch.apps.pchslots.persistence.dao.authenticate.exception

/**
 * The account waits for its e-mail to be verified. email carries the server's hint for the
 * address.
 */
class EmailVerificationException(val email: String) : RuntimeException()
