/*
 * Cache lifetime choice: data never expires, or it lasts until the server's end of day.
 */
package pch.apps.pchslots.persistence.cache

enum class ExpirationPolicy {
    NEVER,
    MIDNIGHT
}
