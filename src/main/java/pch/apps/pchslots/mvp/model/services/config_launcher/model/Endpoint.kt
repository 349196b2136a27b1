/*
 * Holds an endpoint's fixed id and name plus a mutable shouldMock flag.
 */
package pch.apps.pchslots.mvp.model.services.config_launcher.model

data class Endpoint(
    val id: String,
    val name: String,
    var shouldMock: Boolean,
)
