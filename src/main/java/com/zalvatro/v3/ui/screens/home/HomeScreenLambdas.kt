/*
 * Groups the small actions that the home screen's callbacks call, by the card or overlay they
 * serve. They clip a details card's layer, switch on the full-screen trailer, fill the season tabs
 * and episode list with keyed items, collapse the touch menu, forward a subsection choice, and
 * find focus requesters. @JvmStatic lets each be called as a plain static method. The series
 * actions delegate to the movie ones, so both details cards share one clip shape and one trailer
 * flag.
 */
@file:Suppress("UNUSED_PARAMETER")

package com.zalvatro.v3.ui.screens.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.zalvatro.v3.data.local.WatchProgress
import com.zalvatro.v3.data.model.SeasonGroup
import com.zalvatro.v3.data.model.Subsection

// The lambdas of the home screen's composables that the Java callback classes of this package
// call, one object a composable.

/** Lambdas of the movie details card. */
object MovieDetailsActions {
    /** The card's layer: clipped to the rounded shape of its border. */
    @JvmStatic
    fun graphicsLayerBlock(isTv: Boolean, scope: GraphicsLayerScope): Any {
        // Setting clip is what applies the shape to the drawing. The radius is 24 dp on TV and 16
        // dp elsewhere.
        scope.clip = true
        scope.shape = RoundedCornerShape((if (isTv) 24 else 16).dp)
        return Unit
    }

    @JvmStatic
    fun showTrailerOverlay(showTrailerFullScreen: MutableState<Boolean>): Any {
        showTrailerFullScreen.value = true
        return Unit
    }

    /**
     * Delegates to showTrailerOverlay, so both names set the same flag.
     */
    @JvmStatic
    fun openTrailerFullScreen(showTrailerFullScreen: MutableState<Boolean>): Any = showTrailerOverlay(showTrailerFullScreen)
}

/** Lambdas of the series details card. */
object SeriesDetailsActions {
    @JvmStatic
    fun applyCardGraphicsLayer(isTv: Boolean, scope: GraphicsLayerScope): Any =
        MovieDetailsActions.graphicsLayerBlock(isTv, scope)

    /** The season tabs, one a season, keyed by season number. */
    @JvmStatic
    fun buildSeasonRow(seasons: MutableState<List<SeasonGroup>>, selectedSeasonIndex: MutableIntState, scope: LazyListScope): Any {
        // The list is read once, and both the keys and the tabs index this same snapshot.
        val items = seasons.value
        val tab = SeasonTabItem(items, selectedSeasonIndex)
        // Keys use only the season number, e.g. "season_2", so two seasons must never share a
        // number.
        scope.items(items.size, SeriesItemsKey({ _, s -> "season_" + s.seasonNumber }, items), SeriesItemsContentType(items)) { tab(this, it) }
        return Unit
    }

    /** The episodes of the chosen season, keyed by episode number. */
    @JvmStatic
    fun buildEpisodeList(season: SeasonGroup, savedProgress: WatchProgress?, onPlayRequest: (String, Long, String, String, String) -> Unit, scope: LazyListScope): Any {
        val items = season.episodes
        val row = SeriesItemContent(items, savedProgress, season, onPlayRequest)
        // Keys join season, capitulo and index. For example, season 1, capitulo 3 at index 2 gives
        // "ep_1_3_2", and the index keeps keys unique even when two episodes share a capitulo.
        scope.items(items.size, EpisodeItemsKey({ i, e -> "ep_${season.seasonNumber}_${e.capitulo}_$i" }, items), EpisodeItemsContentType(items)) { row(this, it) }
        return Unit
    }

    @JvmStatic
    fun openTrailerFullScreen(showTrailerFullScreen: MutableState<Boolean>): Any =
        MovieDetailsActions.showTrailerOverlay(showTrailerFullScreen)
}

/** The tap outside the expanded touch menu. */
object TouchMenuActions {
    @JvmStatic
    fun collapseTouchMenu(isTouchMenuExpanded: MutableState<Boolean>, offset: Any): Any {
        // Any tap collapses the menu, wherever it lands.
        isTouchMenuExpanded.value = false
        return Unit
    }
}

object SubsectionSelectorActions {
    @JvmStatic
    fun onSubsectionClick(onSubsectionSelected: (Subsection) -> Unit, subsection: Subsection): Any = onSubsectionSelected(subsection)
}

/** Lambdas of the full-screen trailer. */
object TrailerFullScreenActions {
    /** The player's own view, with its controller hidden (OK and Back are the trailer's keys). */
    @JvmStatic
    fun createPlayerView(context: Context): PlayerView = PlayerView(context).apply { useController = false }

    @JvmStatic
    fun attachPlayer(exoPlayerState: MutableState<Player?>, view: PlayerView): Any {
        // Runs on each update of the view, so a player set later in exoPlayerState still reaches
        // it. A null value detaches the view from any player.
        view.player = exoPlayerState.value
        return Unit
    }

    @JvmStatic
    fun invokeDismissFromButton(onDismiss: () -> Unit): Any = onDismiss()
}
/** Lambdas of the hero carousel's item. */
object HeroItemActions {
    /**
     * The "hero_" prefix keeps the carousel's requester for a movie apart from requesters the same
     * map holds under other keys for that movie.
     */
    @JvmStatic
    fun findMovieFocusRequester(movieFocusRequesters: Map<String, FocusRequester>, movieId: String): FocusRequester =
        getMovieFocusRequester(movieFocusRequesters, "hero_$movieId")
}

/** Lambdas of the continue watching item. */
object ContinueWatchingItemActions {
    @JvmStatic
    fun findContinueWatchingFocusRequester(movieFocusRequesters: Map<String, FocusRequester>, movieId: String): FocusRequester =
        ContinueWatchingContent.getContinueWatchingFocusRequester(movieFocusRequesters, movieId)
}

