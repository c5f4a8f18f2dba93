/*
 * Adapts EpgTimeHeader for use as a lazy list item, forwarding both flags; the item scope is
 * unused.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class EpgClassicItemContent(
    private val small: Boolean,
    private val isTv: Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        EpgTimeHeader(small, isTv)
    }
}
