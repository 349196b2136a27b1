/*
 * Saves a chosen server; completion signals that the choice has been stored.
 */
package pch.apps.pchslots.mvp.model.use_cases.config_launcher

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Server

interface SetServerUseCase {

    /**
     * Сохранить выбранный сервер
     */
    fun setServer(server: Server): Completable
}
