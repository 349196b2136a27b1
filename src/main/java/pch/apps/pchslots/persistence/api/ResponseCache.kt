/*
 * Contract for saving a response under a filename and returning a response that can still be read.
 */
package pch.apps.pchslots.persistence.api

import okhttp3.Response

interface ResponseCache {
    fun saveResponse(filename: String, response: Response): Response?
}
