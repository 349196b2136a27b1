/*
 * Defines an unchecked exception that wraps a failed token parse, keeping its cause.
 */
package pch.apps.pchslots.mvp.model.services.ads.exception

class RxTokensParseFailed(throwable: Exception) : RuntimeException(throwable)
