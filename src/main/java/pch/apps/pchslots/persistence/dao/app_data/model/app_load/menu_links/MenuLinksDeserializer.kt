/*
 * Turns a JSON array into a MenuLinks list, one MenuLink per object element and in array order,
 * with two small helpers reading each key and falling back to a default.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load.menu_links

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Reads "menuLinks", an array of link objects, into MenuLinks through MenuLink's constructor. A
 * missing string key becomes "" and a missing id 0.
 */
class MenuLinksDeserializer : JsonDeserializer<MenuLinks> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MenuLinks {
        val links = ArrayList<MenuLink>()
        // Anything other than an array, such as an object or JSON null, yields an empty MenuLinks
        // rather than an error.
        if (json.isJsonArray) {
            // Non-object elements are skipped, so [{...}, 5, null] gives one link.
            json.asJsonArray.filter { it.isJsonObject }.map { it.asJsonObject }.forEach { link ->
                links.add(
                    MenuLink(
                        link.int("id"),
                        link.string("featureIcon"),
                        link.string("tileIcon"),
                        link.string("action"),
                        link.string("actionUrl"),
                        link.string("title"),
                        link.string("credentials"),
                        link.string("actionController"),
                        link.string("actionName"),
                        link.string("pchAppUrl"),
                        link.string("user_type_permission")
                    )
                )
            }
        }
        return MenuLinks(links)
    }

    /**
     * An explicit JSON null also becomes "", because asString on it would throw.
     */
    private fun JsonObject.string(key: String): String =
        get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""

    /**
     * A non-numeric string such as "abc" makes asInt throw, failing the whole parse.
     */
    private fun JsonObject.int(key: String): Int =
        get(key)?.takeUnless { it.isJsonNull }?.asInt ?: 0
}
