package pch.apps.pchslots.persistence.dao.slot_machine.model.frames

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads an object of frame name to {"x", "y", "w", "h"} into FramesDefinition. Entries that are
 * not objects are skipped; a missing coordinate reads as 0.
 */
class FramesDefinitionDeserializer : JsonDeserializer<FramesDefinition> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FramesDefinition {
        val frames = HashMap<String, FrameDefinition>()
        if (json.isJsonObject) {
            json.asJsonObject.entrySet().forEach { (name, value) ->
                if (value.isJsonObject) {
                    val frame = value.asJsonObject
                    fun coordinate(key: String) = frame.get(key)?.takeUnless { it.isJsonNull }?.asInt ?: 0
                    frames[name] = FrameDefinition(coordinate("x"), coordinate("y"), coordinate("w"), coordinate("h"))
                }
            }
        }
        return FramesDefinition(frames)
    }
}
