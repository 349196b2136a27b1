/*
 * Counts completed sweepstakes in the app load content. It is a default method that use cases mix
 * in by implementing the interface. An entry counts only when its path type matches the constant
 * case-insensitively and its status is 3. contentList must be non-null.
 */
package pch.apps.pchslots.mvp.model.use_cases.game

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Content
import timber.log.Timber

interface CountSweepsUtil {

    companion object {
        private const val PATH_TYPE_SWEEPS = "Sweepstakes"
    }

    fun countSweeps(appLoadManager: AppLoadManager): Int {
        val contentList = appLoadManager.contentList
        Timber.d("Content List Size: %s", contentList!!.size)
        val completedSweeps: MutableList<Content> = ArrayList()
        // For example, entries ("sweepstakes", 3), ("Sweepstakes", 1) and (null, 3) give a count
        // of 1.
        for (content in contentList) {
            if (content.get_pch_app_content_path_type() != null
                && content.get_pch_app_content_path_type().equals(PATH_TYPE_SWEEPS, ignoreCase = true)
                && content.get_status() == 3) {
                completedSweeps.add(content)
            }
        }
        val numOfCompletedSweeps = completedSweeps.size
        Timber.d("Completed Sweeps: %s", numOfCompletedSweeps)
        return numOfCompletedSweeps
    }
}
