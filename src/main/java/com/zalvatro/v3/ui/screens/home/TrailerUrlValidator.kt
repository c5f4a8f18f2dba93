/*
 * Checks a trailer URL by sending an HTTP HEAD request and reporting whether the final response
 * code is 200. Any exception yields false.
 */
package com.zalvatro.v3.ui.screens.home

import java.net.HttpURLConnection
import java.net.URL

internal fun isTrailerUrlValid(trailerUrl: String): Boolean {
    return try {
        val urlObj = URL(trailerUrl) // String a URL
        // A non-HTTP scheme such as file: makes this cast throw, and the catch turns that into
        // false.
        val conn = urlObj.openConnection() as HttpURLConnection
        conn.requestMethod = "HEAD"
        // Each timeout is 3 seconds, so connecting and then reading can block the calling thread
        // for about 6 seconds before the check fails.
        conn.connectTimeout = 3_000
        conn.readTimeout = 3_000
        conn.instanceFollowRedirects = true
        val responseCode = conn.responseCode
        conn.disconnect()
        // After redirects are followed, a 301 leading to a 200 counts as valid, while codes such
        // as 204 or 206 return false.
        responseCode == HttpURLConnection.HTTP_OK  // true solo si responde 200
    } catch (e: Exception) {
        false
    }
}
