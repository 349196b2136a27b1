/*
 * Builds the Gson used for JSON conversion: a GsonBuilder gets a date pattern and three
 * type-specific deserializers, and is then turned into a Gson that is checked and returned.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.internal.Preconditions

import javax.inject.Provider

import pch.apps.pchslots.persistence.cache.ExpiryGmtData
import pch.apps.pchslots.persistence.cache.ExpiryGmtDataDeserializer
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.menu_links.MenuLinks
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.menu_links.MenuLinksDeserializer
import pch.apps.pchslots.persistence.dao.slot_machine.model.frames.FramesDefinition
import pch.apps.pchslots.persistence.dao.slot_machine.model.frames.FramesDefinitionDeserializer

class StorageModule_ProvideGsonFactory(val storageModule: StorageModule) :
    Provider<Gson> {
    override fun get(): Gson {
        val gsonBuilder = GsonBuilder()
        // Date values are formatted and read with this pattern: year-month-day, a literal T, then
        // hours, minutes, seconds and milliseconds, then the zone offset.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
        gsonBuilder.registerTypeAdapter(MenuLinks::class.java, MenuLinksDeserializer())
        gsonBuilder.registerTypeAdapter(FramesDefinition::class.java, FramesDefinitionDeserializer())
        gsonBuilder.registerTypeAdapter(ExpiryGmtData::class.java, ExpiryGmtDataDeserializer())
        // Adapters must be registered before create(), because later builder changes do not reach
        // the built Gson. Each get() makes a new Gson.
        val gson = gsonBuilder.create()
        Preconditions.checkNotNullFromProvides(gson)
        return gson
    }
}
