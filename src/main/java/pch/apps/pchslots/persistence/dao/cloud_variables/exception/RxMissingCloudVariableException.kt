/*
 * Unchecked exception built from a message string alone, with no extra fields.
 */
package pch.apps.pchslots.persistence.dao.cloud_variables.exception

class RxMissingCloudVariableException(message: String) : RuntimeException(message)
