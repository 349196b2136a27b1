/*
 * Defines in code the endpoint list for each Scenario, then overlays each endpoint's stored mock
 * flag from ConfigLauncherDAO. The server choice and the save-responses switch are read from and
 * written to the DAO, and logged exceptions come from ExceptionCache. Every call builds new
 * Endpoint objects, so flags written into one returned list never leak into the next.
 */
package pch.apps.pchslots.mvp.model.services.config_launcher

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Endpoint
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Scenario
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Server
import pch.apps.pchslots.persistence.dao.config_launcher.ConfigLauncherDAO
import pch.apps.pchslots.persistence.dao.exception_logging.ExceptionCache
import pch.apps.pchslots.utils.logging.exceptions.LoggedException

class ConfigLauncherServiceImpl(
        private val mConfigLauncherDAO: ConfigLauncherDAO,
        private val mExceptionCache: ExceptionCache): ConfigLauncherService {

    override fun getServerConfig(): Single<Server> {
        return mConfigLauncherDAO.getServerFlag().map { Server.fromValue(it)}
    }

    override fun setSaveResponses(value: Boolean): Completable {
        return mConfigLauncherDAO.setSaveResponses(value)
    }

    override fun getSaveServerResponses(): Single<Boolean> {
        return mConfigLauncherDAO.getSaveServerResponses()
    }

    /**
     * Returns a new list on each call with every shouldMock false. getScenarioEndpoints overwrites
     * those flags, so sharing one list would let callers see each other's changes.
     */
    private fun getAppStartEndpoints() : List<Endpoint> {
        return ArrayList<Endpoint>().apply {
            add(Endpoint("APP_LOAD", "App load", false))
            add(Endpoint("ACCESS_TOKEN", "Access token", false))
            add(Endpoint("AUTH_USER_CREDENTIALS", "Auth user cred", false))
            add(Endpoint("APP_ID", "App ID", false))
            add(Endpoint("VIP_STATUS", "Vip status", false))
            add(Endpoint("REWARDS_USER_DETAILS", "Rewards user detail", false))
            add(Endpoint("DAILY_PRIZE_STATUS", "Daily prize status", false))
            add(Endpoint("SEGMENTATION", "Segmentation", false))
            add(Endpoint("WELCOME_TOKENS", "Welcome tokens", false))
            add(Endpoint("LOG_IN", "Log in", false))
        }
    }

    private fun getEndpointIds(list : List<Endpoint>) : List<String> {
        return ArrayList<String>().apply { list.forEach { add(it.id) } }
    }

    private fun getEndpoints(scenario : Scenario) : List<Endpoint> {
        // Since this when is an expression, adding a Scenario case will not compile until it gets
        // a branch here and in getScenarioName.
        return when(scenario) {
            Scenario.APP_START -> getAppStartEndpoints()
        }
    }

    private fun getOtherEndPoints() : List<Endpoint> {
        return ArrayList<Endpoint>().apply {
            add(Endpoint("EMAIL_VERIFY_INIT", "Email Verify Init", false))
            add(Endpoint("EMAIL_VERIFY_COMPLETE", "Email Verify Complete", false))
            add(Endpoint("MINI_REG_PLUS_REGISTRATION", "Mini Reg Plus Registration", false))
            add(Endpoint("COMPLETE_FULL_REG", "Upgrade to Full Reg", false))
            add(Endpoint("COMPLETE_MINI_REG_PLUS", "Upgrade to Mini Reg Plus", false))
        }
    }

    override fun getScenarioEndpoints(scenario: Scenario): Single<List<Endpoint>> {
        val endpoints = getEndpoints(scenario)
        // Only this scenario's ids are sent to the DAO. An id absent from the returned map stays
        // unmocked: a map holding only LOG_IN mapped to true marks LOG_IN and leaves the other
        // nine APP_START endpoints false.
        return mConfigLauncherDAO.getEndpointResults(getEndpointIds(endpoints))
                .flatMap {
                    // Mock flags are matched to the endpoints by id
                    endpoints.forEach { endpoint ->
                        endpoint.shouldMock = it[endpoint.id] ?: false
                    }
                    Single.just(endpoints)
                }
    }

    override fun setEndpointMockFlag(endpointId: String, flag: Boolean): Completable {
        return mConfigLauncherDAO.setEndpointMockFlag(endpointId, flag)
    }

    override fun getScenarioName(scenario: Scenario): String {
        return when (scenario) {
            Scenario.APP_START -> "App start"
        }
    }

    override fun getLoggedExceptions(): Single<List<LoggedException>> {
        // fromCallable waits until subscription to read the cache. A null array from the cache
        // becomes an empty list; otherwise the spread copies the array into a new list.
        return Single.fromCallable {
            mExceptionCache.getLoggedExceptions()?.let { listOf(*it) } ?: listOf()
        }
    }
}
