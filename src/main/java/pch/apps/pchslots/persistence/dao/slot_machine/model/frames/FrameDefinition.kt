package pch.apps.pchslots.persistence.dao.slot_machine.model.frames

/**
 * The rectangle of one named frame in a sprite sheet, in pixels.
 */
data class FrameDefinition(val x: Int, val y: Int, val width: Int, val height: Int)
