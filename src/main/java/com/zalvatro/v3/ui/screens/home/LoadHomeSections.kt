/*
 * Fetches sections, featured categories and home categories one after another with blocking URL
 * reads, and parses each with Gson. It then pushes the combined result into the view model in a
 * single updateState call.
 */
package com.zalvatro.v3.ui.screens.home

import com.google.gson.Gson

import com.zalvatro.v3.data.model.ApiCategory
import com.zalvatro.v3.data.model.Section
import com.zalvatro.v3.data.model.SectionResponse
import com.zalvatro.v3.data.network.ApiConstants
import com.zalvatro.v3.viewmodel.HomeViewModel

import java.net.URL

/**
 * This performs network I/O synchronously, so it must run off the Android main thread.
 */
internal fun loadHomeSections(homeViewModel: HomeViewModel) {
    try {
        val charset = Charsets.UTF_8
        val sectionBytes = URL(ApiConstants.SECTIONS_URL).readBytes()
        val sectionResponse = Gson().fromJson(
            String(sectionBytes, charset),
            SectionResponse::class.java
        )

        // A virtual Home section is placed first, ahead of the fetched sections.
        val sections = arrayListOf(
            Section(
                "home_virtual",
                "Home",
                "https://img.icons8.com/ios-filled/100/ffffff/home.png",
                "home",
                "0",
                "home_api"
            )
        )
        sections.addAll(sectionResponse.sections)

        val type = CategoryListType().type

        val featuredBytes = URL(ApiConstants.DESTACADO_URL).readBytes()
        val featuredCategories: List<ApiCategory> = Gson().fromJson(
            String(featuredBytes, charset),
            type
        )

        val homeCategoryBytes = URL(ApiConstants.HOMECAT_URL).readBytes()
        val homeCategories: List<ApiCategory> = Gson().fromJson(
            String(homeCategoryBytes, charset),
            type
        )

        // Only the first featured category's contents are used. An empty list, or a first category
        // with no contents, gives an empty list.
        val featuredContents = if (!featuredCategories.isEmpty() && !featuredCategories[0].contenidos.isEmpty()) featuredCategories[0].contenidos else emptyList()

        homeViewModel.updateState(sections, featuredContents, homeCategories)
    } catch (e: Exception) {
        // Any fetch or parse failure skips updateState, which leaves the previous state unchanged.
        e.printStackTrace()
    }
}
