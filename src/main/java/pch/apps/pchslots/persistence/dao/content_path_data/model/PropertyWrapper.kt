/*
 * Lets a Single carry a possibly null value, since RxJava 2 forbids null emissions.
 */
package pch.apps.pchslots.persistence.dao.content_path_data.model

data class PropertyWrapper(
    val value: Any?
)
