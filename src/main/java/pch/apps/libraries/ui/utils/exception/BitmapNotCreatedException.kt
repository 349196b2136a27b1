package pch.apps.libraries.ui.utils.exception

/**
 * A bitmap could not be decoded or created; the message says why.
 */
class BitmapNotCreatedException(message: String) : Exception(message)
