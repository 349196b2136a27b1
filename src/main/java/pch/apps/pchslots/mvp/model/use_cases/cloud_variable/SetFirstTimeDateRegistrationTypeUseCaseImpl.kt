package pch.apps.pchslots.mvp.model.use_cases.cloud_variable

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao
import pch.apps.pchslots.persistence.dao.cloud_variables.exception.RxMissingCloudVariableException
import pch.apps.pchslots.utils.TimeUtils
import pch.apps.pchslots.utils.ktx.toV1Completable2
import pch.apps.pchslots.utils.ktx.toV1Single2
import rx.Completable
import rx.Single
import timber.log.Timber

class SetFirstTimeDateRegistrationTypeUseCaseImpl(
    private val sessionService: SessionService,
    private val myTrueTime: MyTrueTime,
    private val cloudVariablesDao: CloudVariablesDao
) : SetFirstTimeDateRegistrationTypeUseCase {

    data class UserData(val credentials: UserCredentials, val type: UserTypePermission)

    override fun setFirstTimeDate(): Completable {
        return sessionService.isSessionActive().flatMapCompletable {
            if (it) {
                // Both the credentials and the cached user type must succeed, or nothing is
                // written.
                Single.zip(
                    sessionService.getCredentials(SessionService.CredentialsType.EMH),
                    sessionService.userTypeCached
                ) { credentials, userType -> UserData(credentials, userType) }
                    .flatMapCompletable { data ->
                        val key = getKey(data.type)
                        // The type-specific date is written before Day0, and only if that step
                        // succeeds. Day0 is checked for every active-session user, whatever their
                        // type.
                        checkForValueAndSet(data, key)
                            .andThen(shouldSetFirstTimeDay0Value(data.credentials))
                    }
            } else {
                // Without an active session, no cloud variable is read or written.
                Completable.complete()
            }
        }
    }

    /**
     * A null key means a type with no per-type date, which skips this step without error.
     */
    private fun checkForValueAndSet(data: UserData, key: String?): Completable {
        return key?.let {
            // A missing variable counts as an empty value and leads to a write. Any other lookup
            // error fails the whole chain, so neither date is set.
            cloudVariablesDao.getVariable(data.credentials, key)
                .toV1Single2()
                .onErrorReturn { error -> if (error is RxMissingCloudVariableException) "" else throw error }
                .flatMapCompletable { dateString ->
                    if (dateString.isEmpty()) {
                        Timber.d("Setting date to first time: ${data.type}...")
                        // Write-once: the date is set only while the stored value is empty, so an
                        // existing first-time date is never overwritten.
                        cloudVariablesDao.setVariable(
                            data.credentials,
                            key,
                            TimeUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZ", myTrueTime.currentTime),
                            null
                        ).toV1Completable2()
                    } else {
                        Completable.complete()
                    }
                }
        } ?: Completable.complete()
    }

    private fun getKey(permission: UserTypePermission): String? {
        return when (permission) {
            UserTypePermission.MINI_REG_PLUS -> "pchSlots.firstTimeUser.UMiniRegPlus_Date"
            UserTypePermission.FULL_REG_GOLD -> "pchSlots.firstTimeUser.UFullReg_Date"
            else -> null
        }
    }

    private fun shouldSetFirstTimeDay0Value(credentials: UserCredentials): Completable {
        return cloudVariablesDao.getVariable(credentials, "pchSlots.firstTimeUser.Day0")
            .toV1Single2()
            .onErrorReturn { error -> if (error is RxMissingCloudVariableException) "" else throw error }
            .flatMapCompletable { dateString ->
                if (dateString.isEmpty()) {
                    Timber.d("Setting date to first time Day0...")
                    cloudVariablesDao.setVariable(
                        credentials,
                        "pchSlots.firstTimeUser.Day0",
                        TimeUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZ", myTrueTime.currentTime),
                        null
                    ).toV1Completable2()
                } else {
                    Completable.complete()
                }
            }
    }
}
