/*
 * Shows one category from the list as a catalog row, or nothing when that category has no content.
 * Its scroll position is kept in CatalogCache, and clicking an item puts it, converted with the
 * subsection type, into the shared overlay state.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.MovieCatalogCategory
import com.zalvatro.v3.data.model.Subsection

@Composable
internal fun CategoryItem(
    items: List<MovieCatalogCategory>,
    index: Int,
    subsection: Subsection,
    myListIds: Set<String>,
    selectedOverlayMovie: MutableState<ApiContent?>
) {
    // The index must be inside the bounds of items, or this lookup throws.
    val category = items[index]

    // Categories without content are not shown
    if (category.contenido.isEmpty()) return

    // The scroll state key joins the subsection api with "cat_" and the index, so category 3 uses
    // "cat_3".
    CatalogCategoryRow(
        category.nombre,
        index,
        category.contenido,
        subsection.type,
        myListIds,
        subsection.api,
        CatalogCache.getRowScrollState(subsection.api, "cat_$index"),
        { clickedItem ->
            selectedOverlayMovie.value = clickedItem.toApiContent(subsection.type)
        }
    )
}
