/*
 * Unchecked exception that always carries a message for a failed request.
 */
package pch.apps.pchslots.persistence.dao.base.exception

class RxRequestFailedException(override val message: String) : RuntimeException(message)
