/*
 * Unchecked exception that carries only a message and adds no other state.
 */
package pch.apps.pchslots.persistence.dao.cloud_variables.exception

class RxCloudVariableException(message: String) : RuntimeException(message)
