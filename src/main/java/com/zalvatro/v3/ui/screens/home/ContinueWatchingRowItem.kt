/*
 * Renders one continue-watching card for each list index from a watch-progress entry. The list
 * check and the focus requester both use the entry's movie id.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.zalvatro.v3.data.local.WatchProgress

class ContinueWatchingRowItem(
    private val items: List<WatchProgress>,
    private val myListIds: Set<String>,
    private val getMovieFocusRequester: (String) -> FocusRequester,
    private val onItemClick: (WatchProgress) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val movieProgress = items[index]
        // Membership is checked by movieId, so it tells whether the movie is in the set.
        val isInMyList = movieProgress.movieId in myListIds
        val focusRequester = getMovieFocusRequester(movieProgress.movieId)
        ContinueWatchingCard(
            movieProgress,
            isInMyList,
            focusRequester,
            { onItemClick(movieProgress) }
        )
    }
}
