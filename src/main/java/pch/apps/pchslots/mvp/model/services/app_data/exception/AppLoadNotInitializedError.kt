/*
 * Unchecked exception that carries either a message or a wrapped IOException cause.
 */
package pch.apps.pchslots.mvp.model.services.app_data.exception

import java.io.IOException

class AppLoadNotInitializedError : RuntimeException {
    constructor(msg: String) : super(msg)
    constructor(throwable: IOException) : super(throwable)
}
