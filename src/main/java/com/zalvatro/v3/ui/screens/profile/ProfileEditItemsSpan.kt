package com.zalvatro.v3.ui.screens.profile

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Maps a grid index to the span of the avatar at that index. */
class ProfileEditItemsSpan(
    private val span: (LazyGridItemSpanScope, String) -> GridItemSpan,
    private val items: List<String>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The index must lie within items; an out-of-range index throws IndexOutOfBoundsException
     * here.
     */
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan = this.span(scope, items[index])
}
