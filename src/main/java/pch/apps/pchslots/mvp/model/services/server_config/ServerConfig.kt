/*
 * Exposes the server environment as an RxJava Single of Int, plus a setter with no arguments.
 */
package pch.apps.pchslots.mvp.model.services.server_config

import io.reactivex.Single

interface ServerConfig {

    val serverEnvironment: Single<Int>

    fun setServerConfig()
}
