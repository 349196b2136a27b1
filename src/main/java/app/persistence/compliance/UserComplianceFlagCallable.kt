package app.persistence.compliance

import com.google.gson.reflect.TypeToken

import java.util.concurrent.Callable

import pch.apps.pchslots.persistence.dao.compliance.UserComplianceDAOImpl
import pch.apps.pchslots.persistence.dao.compliance.model.SourcePointSellUserDataFlag

/**
 * Reads a stored compliance value; [action] selects which one. Any other value
 * returns the stored compliance list, or an empty list when none is stored.
 */
class UserComplianceFlagCallable(val impl: UserComplianceDAOImpl, val action: Int) :
    Callable<Any?> {

    override fun call(): Any? = when (action) {
        0 ->
            impl.appPref.sellUserDataFlag
        1 ->
            SourcePointSellUserDataFlag.fromValue(impl.appPref.sellUserDataFlagSourcePointValue)
        2 ->
            impl.appPref.pendingGuestSellUserDataFlag
        else -> {
            // The returns leave call() itself, so an empty list results both when no JSON is
            // stored and when it parses to null.
            impl.appPref.getUserComplianceListJson()?.run {
                // The TypeToken keeps the generic element type that erasure would drop.
                val type = object : TypeToken<ArrayList<String>>() {}.type
                return impl.gson.fromJson<ArrayList<String>>(this, type) ?: arrayListOf<String>()
            }
            return arrayListOf<String>()
        }
    }


}
