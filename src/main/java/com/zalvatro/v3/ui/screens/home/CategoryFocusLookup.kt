/*
 * Maps a movie id to its focus requester within one category row, using keys of the form
 * "cat_<catIndex>_<movieId>", so catIndex 2 and movie "abc" give "cat_2_abc".
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.ui.focus.FocusRequester

internal class CategoryFocusLookup(
    private val catIndex: Int,
    private val movieFocusRequesters: Map<String, FocusRequester>
) : (String) -> FocusRequester {
    override fun invoke(movieId: String): FocusRequester {
        return getMovieFocusRequester(movieFocusRequesters, "cat_${this.catIndex}_$movieId")
    }
}
