/*
 * Supplies all logged exceptions as one formatted text.
 */
package pch.apps.pchslots.mvp.model.use_cases.config_launcher.main_menu

import io.reactivex.Single

interface GetLoggedExceptionsUseCase {
    fun getLoggedExceptions(): Single<String>
}
