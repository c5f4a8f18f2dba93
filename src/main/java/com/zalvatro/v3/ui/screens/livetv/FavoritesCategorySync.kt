/*
 * Shifts the selected and playing category indices by one when the favorites list changes between
 * empty and non-empty. hadFavoritesCategoryState records the last seen transition, so each change
 * shifts the indices only once.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// ─── Efecto: sincroniza categoría "Favoritos" ───
internal fun syncFavoritesCategory(
    favoritesState: State<List<*>>,
    hadFavoritesCategoryState: MutableState<Boolean>,
    selectedCategoryIndexState: MutableState<Int>,
    currentPlayingCategoryIndexState: MutableState<Int>,
) {
    val favs = favoritesState.value
    val hadFavsCategory = hadFavoritesCategoryState.value
    // For example, with selected index 2, adding the first favorite makes it 3, so it still points
    // at the same category after one is inserted ahead.
    if (favs.isNotEmpty() && !hadFavsCategory) {
        selectedCategoryIndexState.value = selectedCategoryIndexState.value + 1
        currentPlayingCategoryIndexState.value = currentPlayingCategoryIndexState.value + 1
        hadFavoritesCategoryState.value = true
    } else if (favs.isEmpty() && hadFavsCategory) {
        // These guards keep both indices from dropping below 0 when the favorites category goes
        // away.
        if (selectedCategoryIndexState.value > 0) selectedCategoryIndexState.value = selectedCategoryIndexState.value - 1
        if (currentPlayingCategoryIndexState.value > 0) currentPlayingCategoryIndexState.value = currentPlayingCategoryIndexState.value - 1
        hadFavoritesCategoryState.value = false
    }
}
