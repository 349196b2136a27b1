/*
 * Unchecked exception whose message names the missing action and, when given, its content path;
 * the no-argument form uses a generic message.
 */
package pch.apps.pchslots.mvp.model.services.exception

class ActionMissingException : RuntimeException {
    constructor() : super("An action is missing in app load configuration")

    constructor(actionName: String) : super("Action: $actionName is missing in content path configuration")
    constructor(contentPathName: String, actionName: String) : super(
        "Action: $actionName " +
            "is missing in Content path: $contentPathName configuration",
    )
}
