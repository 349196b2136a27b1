/*
 * Unchecked exception built with no arguments, a message, or a cause; an IOException argument
 * picks the more specific IOException constructor.
 */
package pch.apps.pchslots.mvp.model.services.app_data.exception

import java.io.IOException

class RxErrorWhileProcessingAppData : RuntimeException {

    constructor() : super()

    constructor(message: String) : super(message)

    constructor(throwable: IOException) : super(throwable)

    constructor(throwable: Exception) : super(throwable)

}
