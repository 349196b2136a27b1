/*
 * Adapts UserDetails into sessionService.processUserDetails so it can serve as a flatMap step,
 * passing the checkHardCodedForbiddenSubCodeList flag set at construction through unchanged.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.persistence.dao.authenticate.model.UserDetails
import rx.Single

internal class AuthenticateUserDetailsLambda(private val sessionService: SessionServiceImpl,
                                             private val checkHardCodedForbiddenSubCodeList: Boolean)
    : (UserDetails) -> Single<out String> {

    override fun invoke(details: UserDetails) : Single<out String> {
        return sessionService.processUserDetails(details,
                                                 checkHardCodedForbiddenSubCodeList)
    }
}
