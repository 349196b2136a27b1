package pch.apps.pchslots.persistence.dao.app_data

import com.google.gson.reflect.TypeToken

/**
 * Carries the List<String> generic type so Gson can rebuild the stored sub-code list.
 */
internal class ForbiddenSubCodesTypeToken : TypeToken<List<String>>()
