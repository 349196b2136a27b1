/*
 * Unchecked exception; the no-argument form has a null message, the other names the missing
 * content path.
 */
package pch.apps.pchslots.mvp.model.services.exception

class ContentPathMissingException : RuntimeException {
    constructor() : super()

    constructor(contentPathName: String) : super(
        "Content path: $contentPathName is missing in app load configuration",
    )
}
