/*
 * Unchecked error that getContentPathProperty emits when a key has no value.
 */
package pch.apps.pchslots.persistence.dao.content_path_data.exception

class RxCPPropertyMissingException(message: String) : RuntimeException(message)
