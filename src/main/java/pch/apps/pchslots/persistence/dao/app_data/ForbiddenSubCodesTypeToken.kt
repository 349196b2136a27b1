package pch.apps.pchslots.persistence.dao.app_data

import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the List<String> element type available to Gson at runtime.
 */
private class ForbiddenSubCodesTypeToken : TypeToken<List<String>>()
