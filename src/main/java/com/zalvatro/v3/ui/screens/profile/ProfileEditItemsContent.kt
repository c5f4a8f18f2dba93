/*
 * Renders one avatar cell of a lazy grid by index, marking it selected when its URL equals the
 * shared tempAvatar value; tapping writes that URL back, so only matching cells show selected.
 */
package com.zalvatro.v3.ui.screens.profile

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class ProfileEditItemsContent(
    private val items: List<String>,
    private val isTv: Boolean,
    private val tempAvatar: MutableState<String>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int
    ) {
        val avatarUrl = items[index]
        val isSelected = tempAvatar.value == avatarUrl
        // remember keyed on avatarUrl keeps one callback per URL across recompositions.
        AvatarSelectionItem(
            avatarUrl = avatarUrl,
            selected = isSelected,
            isTv = isTv,
            onClick = remember(avatarUrl) { ProfileEditAvatarSelectCallback(avatarUrl, tempAvatar) }
        )
    }
}
