package com.zalvatro.v3.ui.screens.home

import com.google.gson.Gson

import com.zalvatro.v3.data.model.ApiCategory
import com.zalvatro.v3.data.model.Section
import com.zalvatro.v3.data.model.SectionResponse
import com.zalvatro.v3.data.network.ApiConstants
import com.zalvatro.v3.viewmodel.HomeViewModel

import java.net.URL

/**
 * Makes three blocking downloads, so it must run off the main thread. Any failure skips
 * updateState and leaves the previous state in place.
 */
internal fun loadHomeSections(homeViewModel: HomeViewModel) {
    try {
        val charset = Charsets.UTF_8
        val bytes = URL(ApiConstants.SECTIONS_URL).readBytes()
        val text = Gson().fromJson(
            String(bytes, charset),
            SectionResponse::class.java
        )

        // The virtual Home section always comes first, ahead of the server's sections.
        val arrayList = arrayListOf(
            Section(
                "home_virtual",
                "Home",
                "https://img.icons8.com/ios-filled/100/ffffff/home.png",
                "home",
                "0",
                "home_api"
            )
        )
        arrayList.addAll(text.sections)

        val type = CategoryListType().type

        val bytes2 = URL(ApiConstants.DESTACADO_URL).readBytes()
        val cats: List<ApiCategory> = Gson().fromJson(
            String(bytes2, charset),
            type
        )

        val bytes3 = URL(ApiConstants.HOMECAT_URL).readBytes()
        val cats2: List<ApiCategory> = Gson().fromJson(
            String(bytes3, charset),
            type
        )

        // Only the first featured category's contents feed the carousel. If there are none, the
        // list is empty.
        val featuredContents = if (!cats.isEmpty() && !cats[0].contenidos.isEmpty()) cats[0].contenidos else emptyList()

        homeViewModel.updateState(arrayList, featuredContents, cats2)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
