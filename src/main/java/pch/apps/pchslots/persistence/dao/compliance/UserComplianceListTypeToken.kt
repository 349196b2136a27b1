/*
 * Keeps the full ArrayList<String> generic type so Gson can parse the compliance list.
 */
package pch.apps.pchslots.persistence.dao.compliance

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class UserComplianceListTypeToken : TypeToken<ArrayList<String>>()
