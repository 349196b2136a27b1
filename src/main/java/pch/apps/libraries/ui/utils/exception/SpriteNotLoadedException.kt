package pch.apps.libraries.ui.utils.exception

/**
 * A sprite's frames could not be loaded; the message says why.
 */
class SpriteNotLoadedException(message: String) : Exception(message)
