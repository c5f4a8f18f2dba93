/*
 * Renders one movie card for each list index. The card is marked as in the list when the item's id
 * is in the given set. Its focus requester is whatever the supplied function returns for that id.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.zalvatro.v3.data.model.ApiContent

class ContentCategoryRowItem(
    private val items: List<ApiContent>,
    private val myListIds: Set<String>,
    private val getMovieFocusRequester: (String) -> FocusRequester,
    private val onMovieClick: (ApiContent) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val movie = items[index]
        val isInMyList = movie.id in myListIds
        val focusRequester = getMovieFocusRequester(movie.id)
        MovieCard(
            movie,
            isInMyList,
            focusRequester,
            { onMovieClick(movie) }
        )
    }
}
