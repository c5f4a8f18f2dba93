/*
 * Composables for the movie and series details overlays. Each overlay draws a dimmed full-screen
 * box, delegates its content to another function, takes Back to dismiss, and moves focus to a
 * first button after a short delay. Both open TrailerFullScreen when showTrailerFullScreen turns
 * true and close it by setting the flag false. The small buttons all go through
 * CompactActionButton, which picks its colours from its own focus. TrailerBackground checks the
 * trailer URL off the main thread before it swaps the backdrop for a player, and TrailerFullScreen
 * owns an ExoPlayer while it is composed.
 */
package com.zalvatro.v3.ui.screens.home

import android.content.Context
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import com.zalvatro.v3.data.local.WatchProgress
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.EpisodeData
import com.zalvatro.v3.data.model.SeasonGroup
import com.zalvatro.v3.viewmodel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// The details overlays of a movie and of a series, their buttons and the trailer players. Home,
// the catalogue, search, My List and kids open them for the content the user picks.

/** Movie details over a dimmed screen; Back closes it. savedTimeSecs > 0 offers "Continuar". */
@Composable
fun MovieDetailsOverlay(
    movie: ApiContent,
    isInMyList: Boolean,
    savedTimeSecs: Int = 0,
    onDismiss: () -> Unit,
    onPlayRequest: (String, Long) -> Unit,
    onToggleMyList: () -> Unit
) {
    val context = LocalContext.current
    // remember runs HomeProviderAction once for this overlay and casts the result to Boolean; any
    // other result type throws ClassCastException.
    val isTv = remember { HomeProviderAction(1, context).invoke() as Boolean }
    val showTrailerFullScreen = remember { mutableStateOf(false) }
    val continueBtnFocus = remember { FocusRequester() }
    val playBtnFocus = remember { FocusRequester() }
    // For example, 0 gives no Continuar and focus goes to the play button; 125 shows Continuar and
    // focuses it.
    val hasSavedProgress = savedTimeSecs > 0
    // Registered while the overlay is composed, so Back closes the overlay rather than reaching a
    // handler of the screen beneath.
    BackHandler { onDismiss() }
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.85f)), contentAlignment = Alignment.Center) {
        // MovieDetailsOverlayContent returns a composable lambda, and the trailing () calls it at
        // once.
        MovieDetailsOverlayContent(isTv, movie, onDismiss, hasSavedProgress, savedTimeSecs, continueBtnFocus,
            onPlayRequest, playBtnFocus, isInMyList, onToggleMyList, showTrailerFullScreen)()
    }
    // Keyed on movie.id, so focus is requested again when another movie replaces this one. The
    // content gets 100 ms to compose first. runCatching keeps a requestFocus on an unattached
    // requester, which throws, from cancelling the effect.
    LaunchedEffect(movie.id) {
        delay(100)
        runCatching { (if (hasSavedProgress) continueBtnFocus else playBtnFocus).requestFocus() }
    }
    if (showTrailerFullScreen.value) {
        TrailerFullScreen(movie.trailer ?: "") { showTrailerFullScreen.value = false }
    }
}

/** Series details: seasons and episodes come from temporada.php through the view model. */
@Composable
fun SeriesDetailsOverlay(
    movie: ApiContent,
    isInMyList: Boolean,
    savedProgress: WatchProgress?,
    homeViewModel: HomeViewModel,
    onDismiss: () -> Unit,
    onPlayRequest: (String, Long, String, String, String) -> Unit,
    onToggleMyList: () -> Unit
) {
    val context = LocalContext.current
    val isTv = remember { HomeProviderAction(1, context).invoke() as Boolean }
    // These three are keyed on movie.id, so a new series starts loading, with no seasons and the
    // first season selected, instead of showing the previous series' episodes.
    val isLoadingSeasons = remember(movie.id) { mutableStateOf(true) }
    val seasons = remember(movie.id) { mutableStateOf(emptyList<SeasonGroup>()) }
    val selectedSeasonIndex = remember(movie.id) { mutableIntStateOf(0) }
    // Unlike the season state this one isn't keyed, so it survives a change of movie.
    val showTrailerFullScreen = remember { mutableStateOf(false) }
    val firstBtnFocus = remember { FocusRequester() }
    BackHandler { onDismiss() }
    // Focus is requested before loadSeriesEpisodes, so focus does not wait on the seasons.
    // isLoadingSeasons turns false only after the result is stored, and a new movie.id cancels
    // this effect and runs it again.
    LaunchedEffect(movie.id) {
        delay(100)
        runCatching { firstBtnFocus.requestFocus() }
        seasons.value = homeViewModel.loadSeriesEpisodes(movie.id)
        isLoadingSeasons.value = false
    }
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.85f)), contentAlignment = Alignment.Center) {
        // The state holders themselves are passed, so the content can both read and change them.
        seriesDetailsOverlayContent(movie, isInMyList, savedProgress, isLoadingSeasons, seasons, selectedSeasonIndex,
            onPlayRequest, onToggleMyList, showTrailerFullScreen, onDismiss, firstBtnFocus, isTv)
    }
    if (showTrailerFullScreen.value) {
        TrailerFullScreen(movie.trailer ?: "") { showTrailerFullScreen.value = false }
    }
}

/** "PELÍCULA" or "SERIE" tag. */
@Composable
fun TypeBadge(type: String, modifier: Modifier = Modifier) {
    // Any type other than "serie", including unknown strings, shows the movie badge.
    val isSerie = type == "serie"
    Box(modifier.background(if (isSerie) Color(0xFFAB47BC) else Color(0xFF005DA6), RoundedCornerShape(4.dp))
        .padding(horizontal = 6.dp, vertical = 2.dp)) {
        Text(if (isSerie) "SERIE" else "PELÍCULA", color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.Bold)
    }
}

/** Focusable button of the overlays: white when focused, blue when primary, green when active. */
@Composable
fun CompactActionButton(
    text: String,
    icon: ImageVector,
    isPrimary: Boolean = false,
    isActive: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Focus wins over primary and primary over active, so a focused selected season chip is white
    // like any other focused button.
    val background = when {
        focused -> Color.White
        isPrimary -> Color(0xFF005DA6)
        isActive -> Color(0xFF2E7D32)
        else -> Color.White.copy(alpha = 0.12f)
    }
    val content = if (focused) Color.Black else Color.White
    // clickable makes the row focusable and reports its focus into interactionSource, so focused
    // changes without a separate focusable modifier.
    Row(
        modifier.clip(RoundedCornerShape(8.dp)).background(background)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, null, Modifier.size(16.dp), tint = content)
        Spacer(Modifier.width(6.dp))
        Text(text, color = content, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun OverlayActionButton(text: String, icon: ImageVector, modifier: Modifier = Modifier, onClick: () -> Unit) {
    CompactActionButton(text, icon, isPrimary = true, modifier = modifier, onClick = onClick)
}

@Composable
fun SmallOverlayButton(text: String, icon: ImageVector, modifier: Modifier = Modifier, onClick: () -> Unit) {
    CompactActionButton(text, icon, modifier = modifier, onClick = onClick)
}

/** Season chip: "Temporada 2 · 8". */
@Composable
fun SeasonTab(label: String, episodeCount: Int, selected: Boolean, onClick: () -> Unit) {
    // selected maps to isPrimary, so the chosen season stands out by the primary colour, and every
    // chip shows the play icon.
    CompactActionButton("$label · $episodeCount", Icons.Filled.PlayArrow, isPrimary = selected, onClick = onClick)
}

/** One episode row; the current one shows its progress bar. */
@Composable
fun EpisodeItem(episode: EpisodeData, seasonNumber: String, isCurrent: Boolean, progressPercent: Int?, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // A current episode gets a 1 dp border; every other episode gets a 0 dp transparent one.
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
            .background(if (focused) Color.White.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.05f))
            .border(if (isCurrent) 1.dp else 0.dp, if (isCurrent) Color(0xFF00A8E8) else Color.Transparent, RoundedCornerShape(8.dp))
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // Null capitulo or nombre print as nothing; for example, season "1", capitulo "3" and
        // nombre null give "T1 E3  ".
        Text("T$seasonNumber E${episode.capitulo ?: ""}  ${episode.nombre ?: ""}", color = Color.White, fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // isNullOrBlank also smart-casts sinopsis to String for the Text call.
        if (!episode.sinopsis.isNullOrBlank()) {
            Text(episode.sinopsis, color = Color.White.copy(alpha = 0.6f), fontSize = 11.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        // progressPercent is read on a 0 to 100 scale; for example, 45 fills 0.45 of the bar, and
        // null hides the bar.
        if (progressPercent != null) {
            Spacer(Modifier.height(4.dp))
            LinearProgressIndicator(progress = { progressPercent / 100f }, modifier = Modifier.fillMaxWidth().height(3.dp), color = Color(0xFF00A8E8))
        }
    }
}

/** Backdrop that turns into the muted trailer once its URL answers a HEAD request. */
@Composable
fun TrailerBackground(trailerUrl: String?, fondo: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val isTv = remember { HomeProviderAction(1, context).invoke() as Boolean }
    // Keyed on trailerUrl, so a new URL starts again from CHECKING.
    val trailerState = remember(trailerUrl) { mutableStateOf(TrailerState.CHECKING) }
    // startTrailerBackground receives this holder, and so does the AndroidView update callback.
    val exoPlayerState = remember { mutableStateOf<Player?>(null) }
    LaunchedEffect(trailerUrl) {
        // A null or blank URL skips the network check through the short-circuit &&. The check
        // itself runs on Dispatchers.IO, off the main thread.
        val valid = !trailerUrl.isNullOrBlank() && withContext(Dispatchers.IO) { isTrailerUrlValid(trailerUrl) }
        trailerState.value = if (valid) TrailerState.PLAYING else TrailerState.IMAGE
    }
    Box(modifier) {
        // The backdrop is drawn first and stays beneath the player, so it shows while the trailer
        // is being checked and whenever the state is IMAGE.
        AsyncImage(fondo, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // The null test also smart-casts trailerUrl to String for the effect and the view below.
        if (trailerState.value == TrailerState.PLAYING && trailerUrl != null) {
            // startTrailerBackground receives the effect scope and returns the disposal result.
            // Its cleanup runs when the URL changes or when this branch leaves composition.
            DisposableEffect(trailerUrl) { startTrailerBackground(trailerUrl, context, exoPlayerState, trailerState, this) }
            // The factory, the graphicsLayer block and the update callback are objects built from
            // isTv and exoPlayerState, cast to the function types AndroidView and graphicsLayer
            // take.
            @Suppress("UNCHECKED_CAST")
            AndroidView(
                factory = BooleanDetailsHandler(isTv, 2) as (Context) -> FrameLayout,
                modifier = Modifier.fillMaxSize().graphicsLayer(BooleanDetailsHandler(isTv, 3) as GraphicsLayerScope.() -> Unit),
                update = PlayerCallback(exoPlayerState, 4) as (FrameLayout) -> Unit
            )
        }
    }
}

/** The trailer over the whole screen: OK pauses or plays, Back or the end closes it. */
@Composable
fun TrailerFullScreen(trailerUrl: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val exoPlayerState = remember { mutableStateOf<Player?>(null) }
    val isBuffering = remember { mutableStateOf(true) }
    val focusRequester = remember { FocusRequester() }
    // Keyed on trailerUrl, so each URL gets a fresh ExoPlayer. The listener is added before
    // prepare so no state change is missed. releaseTrailerOnDispose gets the effect scope and
    // returns the disposal result.
    DisposableEffect(trailerUrl) {
        val player = ExoPlayer.Builder(context).build()
        player.addListener(FullScreenTrailerListener(onDismiss, isBuffering))
        player.setMediaItem(MediaItem.fromUri(trailerUrl))
        player.prepare()
        // playWhenReady starts playback as soon as the player is ready, without a separate play
        // call.
        player.playWhenReady = true
        // Storing the player in the state hands it to the PlayerView update callback, which
        // receives this holder.
        exoPlayerState.value = player
        releaseTrailerOnDispose(exoPlayerState, this)
    }
    // focusable comes last so the box itself can hold focus. TrailerKeyHandler, chained before it,
    // then sees the keys that reach the focused box.
    Box(
        Modifier.fillMaxSize().background(Color.Black).focusRequester(focusRequester)
            .onKeyEvent(TrailerKeyHandler(onDismiss, exoPlayerState)).focusable()
    ) {
        @Suppress("UNCHECKED_CAST")
        AndroidView(
            factory = { TrailerFullScreenActions.createPlayerView(it) },
            modifier = Modifier.fillMaxSize(),
            update = PlayerCallback(exoPlayerState, 1) as (PlayerView) -> Unit
        )
        // isBuffering starts true and only FullScreenTrailerListener changes it, so the spinner
        // stays until the listener reports otherwise.
        if (isBuffering.value) {
            CircularProgressIndicator(Modifier.align(Alignment.Center).size(40.dp), color = Color(0xFF00A8E8))
        }
        CompactActionButton("Cerrar", Icons.Filled.Close, modifier = Modifier.align(Alignment.TopEnd).padding(16.dp),
            onClick = { TrailerFullScreenActions.invokeDismissFromButton(onDismiss) })
    }
    // Runs once. Without focus on the box, the key handler gets no key events; runCatching covers
    // a request made before the requester is attached.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
}
