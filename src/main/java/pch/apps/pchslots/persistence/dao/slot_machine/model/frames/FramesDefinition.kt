package pch.apps.pchslots.persistence.dao.slot_machine.model.frames

/**
 * The frames of a sprite sheet by name. FramesDefinitionDeserializer fills it.
 */
class FramesDefinition(val hmFrames: HashMap<String, FrameDefinition> = HashMap())
