/*
 * Carries the generic map type Gson needs to deserialize the first-visit cache.
 */
package pch.apps.pchslots.persistence.dao.user_details

import com.google.gson.reflect.TypeToken

import pch.apps.pchslots.persistence.cache.ExpiryGmtData

class FirstVisitCacheTypeToken :
    TypeToken<Map<String, ExpiryGmtData<Boolean>>>()
