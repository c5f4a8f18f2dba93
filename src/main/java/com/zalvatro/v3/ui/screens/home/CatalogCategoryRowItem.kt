package com.zalvatro.v3.ui.screens.home

import P.l_2

import com.zalvatro.v3.data.model.MovieCatalogItem

import g0.o_2

// Renders one movie card of a catalog category row.
internal class CatalogCategoryRowItem(
    private val items: List<MovieCatalogItem>,
    private val categoryIndex: Int,
    private val type: String,
    private val myListIds: Set<String>,
    private val subsectionApi: String,
    private val onItemClick: (MovieCatalogItem) -> Unit
) : (x.b_2, Int, P.m_2, Int) -> Unit {
    override fun invoke(
        itemScope: x.b_2,
        index: Int,
        composer: P.m_2,
        changed: Int
    ) {
        val composerImpl = composer as P.t_2
        var dirty = changed
        // When the 0x6 bits of changed are clear, the bits for itemScope are computed here as 4 or
        // 2.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.f(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.d(index)) 32 else 16)
        }
        // Masking with 0x93 and comparing with 146 requires bits 0x2, 0x10 and 0x80 set and bit
        // 0x1 clear before the early return can happen.
        if ((dirty and 0x93) == 146) {
            if (composerImpl.G()) {
                composerImpl.X()
                return
            }
        }
        val item = items[index]
        composerImpl.d0(921134344)
        val focusKey = h.e_2.k("catalog_", categoryIndex, "_", index, "_").append(item.cve).toString()
        val containsCve = myListIds.contains(item.cve)
        val focusRequester: o_2 = CatalogCache.getFocusRequester(subsectionApi, focusKey)
        composerImpl.d0(29724520)
        // Non-short-circuit or, so all four comparisons run every time, not just up to the first
        // true one.
        val invalid = composerImpl.f(subsectionApi) or composerImpl.f(focusKey) or
            composerImpl.f(onItemClick) or composerImpl.h(item)
        var onClick = composerImpl.R()
        // The click lambda is rebuilt only when an input changed or nothing is stored yet;
        // otherwise the stored one is reused.
        if (invalid || onClick === l_2.a) {
            // The last-focused key is recorded before onItemClick runs.
            onClick = {
                CatalogCache.setLastFocused(subsectionApi, focusKey)
                onItemClick(item)
            }
            composerImpl.o0(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val clickAction = onClick as () -> Unit
        composerImpl.q(false)
        CatalogMovieCard(item, type, containsCve, focusRequester, clickAction, composerImpl, 0)
        composerImpl.q(false)
    }
}
