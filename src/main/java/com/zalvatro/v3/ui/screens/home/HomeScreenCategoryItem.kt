/*
 * Renders one category row of the home list for a given index and emits nothing for a category
 * with no contents. Each row that is shown gets its own scroll state from the view model by index.
 * It also gets a click handler and a focus lookup that both build "cat_<index>_<movieId>" keys,
 * and all of these are passed to ContentCategoryRow.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.zalvatro.v3.data.model.ApiCategory
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.viewmodel.HomeViewModel

internal class HomeScreenCategoryItem(
    private val items: List<ApiCategory>,
    private val homeViewModel: HomeViewModel,
    private val myListIds: Set<String>,
    private val movieFocusRequesters: Map<String, FocusRequester>,
    private val selectedOverlayMovie: MutableState<ApiContent?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val category = this.items.get(index)
        // An empty category produces no row, and no scroll state is requested for it.
        if (category.contenidos.isNotEmpty()) {
            val scrollState = this.homeViewModel.getCategoryScrollState(index)
            val onMovieClick =
                remember(this.homeViewModel, index) {
                    CategoryMovieClick(homeViewModel, index, selectedOverlayMovie)
                }
            val getCategoryFocusRequester =
                remember(movieFocusRequesters, index) {
                    CategoryFocusLookup(index, movieFocusRequesters)
                }

            ContentCategoryRow(
                category,
                index,
                scrollState,
                myListIds,
                onMovieClick,
                getCategoryFocusRequester
            )
        }
    }
}
