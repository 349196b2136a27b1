package pch.apps.pchslots.persistence.dao.email

import com.google.gson.reflect.TypeToken

/**
 * Type of the cached install event flags,
 * keyed per user
 */
internal class SetInstallEventFlagCacheType :
    TypeToken<HashMap<String, Boolean>>()
