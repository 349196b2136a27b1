/*
 * Implements that data source by making requests through two injected APIs and turning each HTTP
 * response into a result inside an RxJava map step. Any status other than 200 is thrown as
 * RxSlotMachineRequestFailure and reaches subscribers as the Single's error. The two JSON methods
 * decode the body with the shared Gson and log failures through AppPref before rethrowing. The
 * bundle method returns the raw body stream without parsing it.
 */
package pch.apps.pchslots.persistence.dao.slot_machine

import com.google.gson.Gson
import io.reactivex.Single
import java.io.InputStream
import java.net.HttpURLConnection
import pch.apps.pchslots.persistence.api.GenericWebClientAPI
import pch.apps.pchslots.persistence.api.game.SlotsAPI
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.dao.slot_machine.exception.RxSlotMachineRequestFailure
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.MachineResponse
import pch.apps.pchslots.persistence.dao.slot_machine.model.paytable.PayTable
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class SlotMachinesDAOImpl(private val genericWebClientAPI: GenericWebClientAPI,
                          private val slotsAPI: SlotsAPI,
                          private val gson: Gson,
                          private val appPref: AppPref) : SlotMachinesDAO {

    /**
     * Class simple names are computed once, on first access to this object, and reused as prefixes
     * in the parse-error log messages.
     */
    object Tags {
        val daoTag: String = SlotMachinesDAOImpl::class.java.simpleName
        val payTableTag: String = PayTable::class.java.simpleName
        val machineResponseTag: String = MachineResponse::class.java.simpleName
    }

    /*
    * Downloads the slot machine bundle from the given url
    * */
    override fun getSlotMachineBundle(assetsBundleUrl: String): Single<InputStream> {
        // Passes an empty header map; a status such as 204 or 302 is not 200, so it ends in
        // RxSlotMachineRequestFailure with no cause.
        return genericWebClientAPI.get(assetsBundleUrl, hashMapOf()).map { response ->
            if(response.code() != HttpURLConnection.HTTP_OK) {
                ServiceUtils.parseErrorMessage(response)
                throw RxSlotMachineRequestFailure()
            }

            // The !! is outside any try, so a null body fails the Single with NullPointerException
            // rather than the request failure type; the stream is returned unread.
            return@map response.body()!!.byteStream()
        }
    }

    /*
*
* API call to get the PayTable for a slot machine
* */
    override fun getPayTable(machineId: Int): Single<PayTable> {
        return slotsAPI.getMachinePayTableData(machineId)
                .map { response ->
                    if(response.code() != HttpURLConnection.HTTP_OK) {
                        ServiceUtils.parseErrorMessage(response)
                        throw RxSlotMachineRequestFailure()
                    }

                    try {
                        // Inside the try, so a NullPointerException from a null body is caught
                        // too. The whole body is read into memory and decoded as UTF-8 before Gson
                        // parses it.
                        val payTable: PayTable = gson.fromJson(String((response.body()?.bytes())!!),
                                PayTable::class.java)
                        return@map payTable
                    } catch(e: Exception) {
                        ServiceUtils.logError(appPref,
                                "${Tags.daoTag}: Error parsing parsePayTableResponse response to ${Tags.payTableTag}",
                                e)

                        throw RxSlotMachineRequestFailure(e)
                    }
                }
    }

    override fun getSlotMachineConfig(machineId: Int): Single<MachineResponse> {
        return slotsAPI.getMachineGet(machineId)
                .map { response ->
                    if(response.code() != HttpURLConnection.HTTP_OK) {
                        ServiceUtils.parseErrorMessage(response)
                        throw RxSlotMachineRequestFailure()
                    }

                    // Same flow as getPayTable, but here the try is an expression whose value
                    // becomes machineResponse; the original exception is kept as the cause.
                    val machineResponse: MachineResponse = try {
                        gson.fromJson(String((response.body()?.bytes())!!),
                                MachineResponse::class.java)
                    } catch(e: Exception) {
                        ServiceUtils.logError(appPref,
                                "${Tags.daoTag}: Error parsing parseMachineResponse response to ${Tags.machineResponseTag}",
                                e)

                        throw RxSlotMachineRequestFailure(e)
                    }
                    return@map machineResponse
                }
    }

}
