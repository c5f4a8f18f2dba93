package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.Subsection
import com.zalvatro.v3.data.network.ApiConstants

import java.net.URL

// Downloads the catalog JSON of the given subsection.
internal fun fetchSubsectionJson(
    subsection: Subsection
): String {
    // java.net.URL throws MalformedURLException when the joined string is not a valid URL.
    val url = URL(ApiConstants.BASE_URL + subsection.api)
    // Decoding always uses the fixed charset, never one taken from the response.
    return String(url.readBytes(), Charsets.UTF_8)
}
