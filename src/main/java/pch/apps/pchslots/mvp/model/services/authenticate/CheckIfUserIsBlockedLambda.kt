/*
 * Classifies a member as FORBIDDEN, PENDING_CHECK or VERIFIED from their onlineExperienceCode, the
 * blocked sub-code list and the flag given at construction.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.SessionServiceImpl.ForbiddenUsers
import pch.apps.pchslots.persistence.dao.authenticate.model.MemberDetailResponse

internal class CheckIfUserIsBlockedLambda(private val memberDetailResponse: MemberDetailResponse,
                                          private val checkHardCodedForbiddenSubCodeList: Boolean)
    : (List<String>) -> SessionServiceImpl.ForbiddenUsers {

    override fun invoke(blockedSubCodes: List<String>) : SessionServiceImpl.ForbiddenUsers {
        return when {
            // The list check comes first, so a code of "PCHNXP" that is also in the list yields
            // FORBIDDEN even when the flag is true. "PCHNXP" with the flag false and not listed
            // yields VERIFIED.
            blockedSubCodes.contains(memberDetailResponse.onlineExperienceCode) ->
                ForbiddenUsers.FORBIDDEN
            memberDetailResponse.onlineExperienceCode == "PCHNXP" && checkHardCodedForbiddenSubCodeList ->
                ForbiddenUsers.PENDING_CHECK
            else -> ForbiddenUsers.VERIFIED
        }
    }
}
