/*
 * Requests livetv_kids.php under BASE_URL and returns the whole response body as one string.
 */
package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.network.ApiConstants
import java.net.URL

suspend fun loadLiveTvJson(): String {
    val url = URL("${ApiConstants.BASE_URL}livetv_kids.php")
    return url.readText()
}
