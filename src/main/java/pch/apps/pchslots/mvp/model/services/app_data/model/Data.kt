/*
 * Immutable holder for one nullable value of any type, emitted by getContentPathProperty.
 */
package pch.apps.pchslots.mvp.model.services.app_data.model

data class Data(val value: Any?)
