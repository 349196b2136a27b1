package pch.apps.pchslots.mvp.model.services.log

import io.reactivex.Single

/**
 * Both defaults ignore their flag and return SLOTS_APP, so implementers get the value without
 * overriding anything.
 */
interface CBLUtil {

    /**
     * Gets the central business location; always SLOTS_APP
     *
     * @param includeAPICall Not used
     */
    fun getCentralBusinessLocation(includeAPICall: Boolean = true): BaseLogService.CentralBusinessLocationType = BaseLogService.CentralBusinessLocationType.SLOTS_APP

    /**
     * Gets the central business location wrapped in a Single; always SLOTS_APP
     *
     * @param includeRPCCall Not used
     * @return Single emitting the central business location
     */
    fun getCentralBusinessLocationSingle(includeRPCCall: Boolean = true): Single<BaseLogService.CentralBusinessLocationType> = Single.just(BaseLogService.CentralBusinessLocationType.SLOTS_APP)
}
