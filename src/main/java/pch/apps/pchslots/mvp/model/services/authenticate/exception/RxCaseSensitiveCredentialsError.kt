package pch.apps.pchslots.mvp.model.services.authenticate.exception

/**
 * The stored GMT and e-mail no longer match: the servers treat them case-sensitively.
 */
class RxCaseSensitiveCredentialsError(message: String) : RuntimeException(message)
