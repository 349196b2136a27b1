package pch.apps.pchslots.persistence.dao.token.exception

/**
 * The server refused a score, with its error body as the message.
 */
class RxGameScoreSubmitionFailedException(message: String) : RuntimeException(message)
