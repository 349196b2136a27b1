package pch.apps.pchslots.mvp.model.use_cases.user.donotsell

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.server_config.ServerConfig
import pch.apps.pchslots.mvp.model.services.user_agent.UserAgentService
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.ComplianceData
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.Environment
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.PubData
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.SourceTracking
import pch.apps.pchslots.utils.ktx.toV2Single2

class GetPubDataUseCaseImpl(
  val serverConfig: ServerConfig,
  val sessionService: SessionService,
  val userAgentService: UserAgentService,
  val userComplianceService: UserComplianceService
) : GetPubDataUseCase, CBLUtil {

  override fun get(timeStamp: Long): Single<PubData> {
    // All four sources run in parallel and zip fails if any of them fails. An unknown server value
    // falls back to Environment.PROD. The same timestamp string goes to the UUID lookup and to
    // ComplianceData, so the two match.
    return Single.zip(
      serverConfig.serverEnvironment.subscribeOn(Schedulers.io()),
      sessionService.getCredentials(SessionService.CredentialsType.PLAIN).toV2Single2().subscribeOn(Schedulers.io()),
      userAgentService.getUserAgentID().subscribeOn(Schedulers.io()),
      userComplianceService.getPrivacyManagerUUID(timeStamp.toString()).subscribeOn(Schedulers.io()),
      { server, loginCredentials, userAgentId, optionedUUID ->
        PubData(
          Environment.fromValue(server)
            ?: Environment.PROD,
          loginCredentials.getGmt(),
          SourceTracking(getCentralBusinessLocation().value, "PCHSlotsApp", userAgentId),
          ComplianceData("PCH", optionedUUID, timeStamp.toString())
        )
      })
  }
}
