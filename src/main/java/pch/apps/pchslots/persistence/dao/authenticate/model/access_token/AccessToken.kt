/*
 * Read-only token string together with its life span and a timestamp.
 */
package pch.apps.pchslots.persistence.dao.authenticate.model.access_token

interface AccessToken {
    val token: String
    val lifeSpan: Int
    val timeStamp: Long
}
