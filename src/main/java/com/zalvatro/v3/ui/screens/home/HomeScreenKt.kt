@file:JvmName("HomeScreenKt")
@file:Suppress("FunctionName", "UNUSED_PARAMETER")

package com.zalvatro.v3.ui.screens.home

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.widget.FrameLayout
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.zalvatro.v3.data.local.WatchProgress
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.EpisodeData
import com.zalvatro.v3.viewmodel.HomeViewModel

// The functions of the home screen that the Java callback classes of this package call by their
// compiled names: the restart lambdas of its composables (Composer and changed appended by the
// compiler) and its plain lambdas. The composables themselves are in DetailsOverlays.kt and
// HomeScreenUi.kt.

// ── Restart lambdas ────────────────────────────────────────────────────────

@Composable
fun overlayActionButton(text: String, icon: ImageVector, modifier: Modifier, onClick: () -> Unit, changed: Int, default: Int): Any {
    OverlayActionButton(text, icon, modifier, onClick)
    return Unit
}

@Composable
fun smallOverlayButton(text: String, icon: ImageVector, modifier: Modifier, onClick: () -> Unit, changed: Int, default: Int): Any {
    SmallOverlayButton(text, icon, modifier, onClick)
    return Unit
}

@Composable
fun movieDetailsOverlay(movie: ApiContent, isInMyList: Boolean, savedTimeSecs: Int, onDismiss: () -> Unit,
                        onPlayRequest: (String, Long) -> Unit, onToggleMyList: () -> Unit, changed: Int, default: Int): Any {
    MovieDetailsOverlay(movie, isInMyList, savedTimeSecs, onDismiss, onPlayRequest, onToggleMyList)
    return Unit
}

@Composable
fun movieDetailsOverlay2(movie: ApiContent, isInMyList: Boolean, savedTimeSecs: Int, onDismiss: () -> Unit,
                         onPlayRequest: (String, Long) -> Unit, onToggleMyList: () -> Unit, changed: Int, default: Int): Any =
    movieDetailsOverlay(movie, isInMyList, savedTimeSecs, onDismiss, onPlayRequest, onToggleMyList, changed, default)

@Composable
fun `SeriesDetailsOverlay$lambda$13`(movie: ApiContent, isInMyList: Boolean, savedProgress: WatchProgress?, homeViewModel: HomeViewModel,
                                     onDismiss: () -> Unit, onPlayRequest: (String, Long, String, String, String) -> Unit,
                                     onToggleMyList: () -> Unit, changed: Int): Any {
    SeriesDetailsOverlay(movie, isInMyList, savedProgress, homeViewModel, onDismiss, onPlayRequest, onToggleMyList)
    return Unit
}

@Composable
fun `ContinueWatching$lambda$14`(movie: ApiContent, isInMyList: Boolean, savedProgress: WatchProgress?, homeViewModel: HomeViewModel,
                                 onDismiss: () -> Unit, onPlayRequest: (String, Long, String, String, String) -> Unit,
                                 onToggleMyList: () -> Unit, changed: Int): Any =
    `SeriesDetailsOverlay$lambda$13`(movie, isInMyList, savedProgress, homeViewModel, onDismiss, onPlayRequest, onToggleMyList, changed)

@Composable
fun episodeItem(episode: EpisodeData, seasonNumber: String, isCurrent: Boolean, progressPercent: Int?, onClick: () -> Unit, changed: Int): Any {
    EpisodeItem(episode, seasonNumber, isCurrent, progressPercent, onClick)
    return Unit
}

@Composable
fun seasonTab(label: String, episodeCount: Int, selected: Boolean, onClick: () -> Unit, changed: Int): Any {
    SeasonTab(label, episodeCount, selected, onClick)
    return Unit
}

@Composable
fun typeBadge(type: String, modifier: Modifier, changed: Int, default: Int): Any {
    TypeBadge(type, modifier)
    return Unit
}

@Composable
fun trailerBackground(trailerUrl: String?, fondo: String, modifier: Modifier, changed: Int, default: Int): Any {
    TrailerBackground(trailerUrl, fondo, modifier)
    return Unit
}

// ── Trailer ────────────────────────────────────────────────────────────────

/** Starts the muted trailer behind the details; disposing releases it. */
fun TrailerBackground(trailerUrl: String, context: Context, exoPlayerState: MutableState<Player?>,
                      trailerState: MutableState<TrailerState>, scope: DisposableEffectScope): DisposableEffectResult {
    val player = ExoPlayer.Builder(context).build()
    player.volume = 0f
    player.addListener(TrailerPlayerStateListener(trailerState))
    player.setMediaItem(MediaItem.fromUri(trailerUrl))
    player.prepare()
    player.playWhenReady = true
    exoPlayerState.value = player
    return TrailerStateDisposable(exoPlayerState)
}

fun trailerBackgroundEffect(exoPlayerState: MutableState<Player?>, scope: DisposableEffectScope): DisposableEffectResult =
    TrailerPlayerReleaseDisposable(exoPlayerState)

/** The trailer's view: a player view filling a frame clipped to the card's rounded corners. */
fun trailerBackgroundView(context: Context, isTv: Boolean): FrameLayout {
    val frame = FrameLayout(context)
    frame.outlineProvider = RoundedCardOutline(isTv)
    frame.clipToOutline = true
    val playerView = `HomeScreenKt$TrailerFullScreen$3`.createPlayerView(context)
    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    frame.addView(playerView)
    return frame
}

fun trailerBackgroundChanged(isTv: Boolean, scope: GraphicsLayerScope): Any {
    scope.clip = true
    scope.shape = RoundedCornerShape((if (isTv) 24 else 16).dp)
    return Unit
}

fun frameLayoutContent(exoPlayerState: MutableState<Player?>, frame: FrameLayout): Any {
    (frame.getChildAt(0) as PlayerView).player = exoPlayerState.value
    return Unit
}

// ── State ──────────────────────────────────────────────────────────────────

fun setStateFlag(state: MutableState<Boolean>, value: Boolean): Any {
    state.value = value
    return Unit
}

fun toggleState(state: MutableState<Boolean>, other: MutableState<Boolean>): Any {
    state.value = !state.value
    return Unit
}

/** TV or not, from the UI mode (as the activation screen decides it). */
fun `HomeScreen$lambda$0$lambda$0`(context: Context): Boolean =
    (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

/** The header's search button. */
fun `Header$lambda$7$lambda$5`(onNavigate: (String) -> Unit): Any = onNavigate("search")

/** The page count of a carousel. */
fun `KidsHeroCarousel$lambda$52$lambda$51`(movies: List<*>): Int = movies.size
