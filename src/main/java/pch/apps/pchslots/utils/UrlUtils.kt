/*
 * Builds URLs that carry user credentials. mapCredentials picks and renames values from a
 * credential map using a key list separated by dashes. appendCredentials writes that map into a
 * URL, either as query parameters or by filling %%key%% placeholders. extractBaseUrl reduces a URL
 * to an https origin with a trailing slash.
 */
package pch.apps.pchslots.utils

import android.text.TextUtils
import java.net.URI
import java.net.URISyntaxException
import java.util.regex.Pattern

object UrlUtils {
    private val REGEX_NO_AMPERSAND_OR_QUESTION_MARK = Pattern.compile("^[^?]*$")
    private val REGEX_ENDING_QUESTION_MARK = Pattern.compile("^.*\\?$")
    private val REGEX_LAST_QUESTION_MARK_BEFORE_AMPERSAND = Pattern.compile("^.*\\?.*[^&]$")
    private val REGEX_ENDING_AMPERSAND = Pattern.compile("^.*\\?.*&$")
    private val REGEX_REQUIRE_QUESTION_MARK = Pattern.compile("^.*/([^?]*).*$")
    const val DEFAULT_VALUE = 0

    fun extractBaseUrl(url: String): String {
        // Scheme, port, path and query are dropped; only the host is kept. A URISyntaxException
        // yields an empty string.
        return try {
            val uri = URI(url)
            "https://" + uri.host + "/"
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            ""
        }
    }

    fun mapCredentials(keysToUse: String?, allCredentials: Map<String, String?>): HashMap<String, String> {
        val credentialsToUse: MutableMap<String, String> = HashMap()
        if (keysToUse != null) {
            // Trailing empty pieces are dropped; a null keysToUse returns an empty map.
            val keysUsed = keysToUse.split("-").dropLastWhile { it.isEmpty() }.toTypedArray()
            for (key in keysUsed) {
                // Keys whose value is missing or empty are skipped.
                val value = if (TextUtils.isEmpty(allCredentials[key])) continue else allCredentials[key]
                var keyToIncludeOnUrl = key
                when {
                    // Case-insensitive prefixes rename keys. With all values present, "afX-jebY-z"
                    // maps to appsflyerId, uid and z. A later key mapping to the same name
                    // overwrites an earlier one.
                    key.startsWith("af", true) -> keyToIncludeOnUrl = "appsflyerId"
                    key.startsWith("jeb", true) -> keyToIncludeOnUrl = "uid"
                }
                value?.let {
                    credentialsToUse[keyToIncludeOnUrl] = it
                }
            }
        }
        return HashMap(credentialsToUse)
    }


    fun appendCredentials(url: String, hasVariable: Boolean? = false, credentials: HashMap<String, String>): String {
        val it: MutableIterator<Map.Entry<String, String>> = credentials.entries.iterator()
        val stringBuilder = StringBuilder(url)
        // A "?" is added only when the URL has none.
        if (stringBuilder.indexOf("?") == -1) {
            stringBuilder.append("?")
        }
        // A null hasVariable counts as false. With true, every %%key%% placeholder is replaced by
        // its value and nothing is appended.
        if (hasVariable == true) {
            var urlWithCredentials = stringBuilder.toString()
            while (it.hasNext()) {
                val current = it.next()
                urlWithCredentials = urlWithCredentials.replace("%%" + current.key + "%%", "" + current.value)
            }
            return urlWithCredentials
        }
        // HashMap order is unspecified, so parameter order can vary. For example, "a?x=1" with
        // uid=5 gives "a?x=1&uid=5".
        while (it.hasNext()) {
            val current = it.next()
            stringBuilder.append("&")
            stringBuilder.append(current.key)
            stringBuilder.append("=")
            stringBuilder.append(current.value)
        }
        return stringBuilder.toString()
    }

}
