/*
 * Gson deserializer that rebuilds Data from a JSON object's data, gmt and validUntilTimeInMillis
 * members. The payload is always read as a Boolean, so this fits only Boolean data.
 */
package pch.apps.pchslots.persistence.cache

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ExpiryGmtDataDeserializer : JsonDeserializer<ExpiryGmtDataBuilder.Data<*>> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ExpiryGmtDataBuilder.Data<*> {
        var validUntilTimeInMillis: Long? = null
        var gmt: String? = null
        var data: Boolean? = null

        val jsonObject = json.asJsonObject
        val jsonObjEntitySet = jsonObject.entrySet()
        // Unknown keys are ignored, and a repeated key overwrites the earlier value.
        for ((str, jsonElement) in jsonObjEntitySet) {
            when (str) {
                "data"                   -> data = jsonElement.asBoolean
                "gmt"                    -> gmt = jsonElement.asString
                "validUntilTimeInMillis" -> validUntilTimeInMillis = jsonElement.asLong
            }
        }

        // If any of the three keys is missing, its variable stays null and the !! throws a
        // NullPointerException.
        return ExpiryGmtDataBuilder.Data(validUntilTimeInMillis!!, gmt!!, data!!)
    }
}
