/*
 * Pairs the credentials captured at construction with each cloud-variable map it receives, for use
 * as a map step.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials

internal class CredentialsWithCloudData(
    private val userCredentials: UserCredentials
) : (HashMap<String, Any>) -> Pair<UserCredentials, HashMap<String, Any>> {
    override fun invoke(cloudVariables: HashMap<String, Any>) = Pair(
        first = userCredentials,
        second = cloudVariables
    )
}
