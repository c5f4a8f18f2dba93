package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.network.ApiConstants
import java.net.URL
import java.nio.charset.Charset

/** GET al buscador; decodificación UTF-8. */
internal suspend fun fetchSearchJson(encoded: String): String {
    // The query must already be URL-encoded; results are capped at 50.
    val url = URL("${ApiConstants.BASE_URL}buscar.php?query=${encoded}&limit=50")
    return url.readBytes().toString(Charset.forName("UTF-8"))
}
