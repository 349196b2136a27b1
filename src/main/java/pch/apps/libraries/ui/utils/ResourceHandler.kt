/*
 * Contract for finding error text and color or drawable ids by name.
 */
package pch.apps.libraries.ui.utils

interface ResourceHandler {

    fun getErrorMessage(errorCode: Int): String

    fun getColorId(name:String):Int

    fun getDrawableId(name:String):Int
}
