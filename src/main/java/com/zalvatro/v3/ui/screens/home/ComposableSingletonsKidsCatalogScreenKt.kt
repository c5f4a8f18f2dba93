/*
 * Provides four fixed composable item lambdas for lazy lists: a header with a history icon and a
 * two-colour list, and three empty-state messages for movies, series and channels. Each is a
 * @JvmField val in an object, so its lambda is built once and the same instance is handed out on
 * every use.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Tv
import androidx.compose.runtime.Composable

object ComposableSingletonsKidsCatalogScreenKt {

    /**
     * The "recently seen" header of the movies and series tabs, with the Yellow and Orange colour
     * list.
     */
    @JvmField
    val recentlySeenHeader: @Composable LazyItemScope.() -> Unit = {
        KidsSectionHeader(Icons.Filled.History, "Reci\u00e9n Visto", "Contin\u00faa donde te quedaste", listOf(KidsColors.yellow, KidsColors.orange))
    }

    /**
     * Empty-state item for movies; the series and channel variants below differ only in their text
     * and icon.
     */
    @JvmField
    val noMoviesMessage: @Composable LazyItemScope.() -> Unit = {
        KidsEmptyMessage("No hay pel\u00edculas disponibles", Icons.Filled.Movie)
    }


    @JvmField
    val noSeriesMessage: @Composable LazyItemScope.() -> Unit = {
        KidsEmptyMessage("No hay series disponibles", Icons.Filled.Tv)
    }

    @JvmField
    val noChannelsMessage: @Composable LazyItemScope.() -> Unit = {
        KidsEmptyMessage("No hay canales disponibles", Icons.Filled.LiveTv)
    }
}
