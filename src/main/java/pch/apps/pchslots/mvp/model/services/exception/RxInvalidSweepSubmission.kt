/*
 * Unchecked exception that can carry an IOException as its cause.
 */
package pch.apps.pchslots.mvp.model.services.exception

import java.io.IOException

class RxInvalidSweepSubmission : RuntimeException {
    constructor() : super()
    constructor(throwable: IOException) : super(throwable)
}
