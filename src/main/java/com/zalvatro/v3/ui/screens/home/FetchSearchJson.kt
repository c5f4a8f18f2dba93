/*
 * Sends a GET to the search endpoint with the already-encoded query and a 50-result limit, and
 * returns the body as UTF-8 text.
 */
package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.network.ApiConstants
import java.net.URL

/** GET al buscador; decodificación UTF-8. */
internal suspend fun fetchSearchJson(encoded: String): String {
    val url = URL("${ApiConstants.BASE_URL}buscar.php?query=$encoded&limit=50")
    return String(url.readBytes(), Charsets.UTF_8)
}
