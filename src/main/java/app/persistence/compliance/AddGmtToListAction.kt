package app.persistence.compliance

import io.reactivex.functions.Action

import pch.apps.pchslots.persistence.dao.compliance.UserComplianceDAOImpl

/**
 * Adds [gmt] to [list] when missing and stores the list as JSON.
 */
class AddGmtToListAction(
    private val list: ArrayList<String>,
    private val gmt: String,
    private val impl: UserComplianceDAOImpl
) :
    Action {
    override fun run() {
        // Duplicates are skipped and then nothing is written; the passed list itself is changed.
        if (!list.contains(gmt)) {
            list.add(gmt)
            impl.appPref.setUserComplianceListJson(
                impl.gson.toJson(list)
            )
        }
    }
}
