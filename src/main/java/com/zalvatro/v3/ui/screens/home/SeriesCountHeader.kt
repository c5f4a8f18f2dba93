package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalvatro.v3.data.model.MovieCatalogItem

class SeriesCountHeader(
    private val seriesItems: MutableState<List<MovieCatalogItem>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading seriesItems.value here recomposes the header when the list is replaced. For
        // example, 12 items show "12 series increíbles".
        KidsSectionHeader(
            emoji = android.support.v4.media.session.b_2.E(),
            title = "Todas las Series",
            count = "${seriesItems.value.size} series increíbles",
            gradientColors = KidsColors.seriesGradient
        )
    }
}
