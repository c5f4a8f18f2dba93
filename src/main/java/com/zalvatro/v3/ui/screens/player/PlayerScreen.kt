/*
 * Builds the full-screen video player and the helpers its callbacks reach. PlayerScreen creates
 * one ExoPlayer per URL and keeps all playback and UI state in remembered MutableStates, which it
 * hands to the handlers and actions that change them. Coroutines poll the player to update the
 * position, drive the next-episode prompt and the held-key seek, and hide the controls after
 * inactivity. The track functions rewrite the player's track selection and always rebuild the
 * audio and subtitle lists afterwards. The last functions save progress into HomeViewModel and
 * pick the next episode from season data.
 */
package com.zalvatro.v3.ui.screens.player

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.zalvatro.v3.Screen
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.EpisodeData
import com.zalvatro.v3.data.model.SeasonGroup
import com.zalvatro.v3.viewmodel.HomeViewModel
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * Plays [videoUrl] from [startPositionMs] in a PlayerView under the app's own controls: keys
 * (KeyEventHandler), taps (PointerTapHandler), the seek overlay, the audio and subtitle menu and,
 * for a series with [onPlayNext], the next-episode prompt. Leaving the screen or pausing the
 * activity hands the position to [onSaveProgress] (movieId, positionMs, durationMs).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PlayerScreen(
    videoUrl: String,
    movieId: String,
    startPositionMs: Long,
    type: String = "movie",
    season: String? = null,
    episode: String? = null,
    episodeName: String? = null,
    onBack: () -> Unit,
    onSaveProgress: (String, Long, Long) -> Unit,
    onPlayNext: (() -> Unit)? = null
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Computed once for the life of this composition; it chooses the larger buttons and fonts used
    // on a television.
    val isTv = remember {
        (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
    val accentBlue = Color(0xFF1E88E5)
    val accentLight = Color(0xFF64B5F6)
    val accentGlow = Color(0xFF0D47A1)
    val surfaceDark = Color(0xFF0A1628)

    // Null until the DisposableEffect below builds a player; every reader checks for null.
    val exoPlayer = remember { mutableStateOf<ExoPlayer?>(null) }
    val isPlaying = remember { mutableStateOf(false) }
    // Starts true so the spinner shows from the first frame, before the listener reports anything.
    val isBuffering = remember { mutableStateOf(true) }
    // Stays 0 until the duration is known. That keeps the slider range at 0..1 and leaves the
    // total out of the time text.
    val duration = remember { mutableStateOf(0L) }
    // Starts at the resume point so the time text is right before the first poll.
    val currentPosition = remember { mutableStateOf(startPositionMs) }
    val isControlsVisible = remember { mutableStateOf(true) }
    // Each action writes the current time here, and every change restarts the 5 s auto-hide wait.
    val lastInteractionTime = remember { mutableStateOf(System.currentTimeMillis()) }
    val isSeeking = remember { mutableStateOf(false) }
    // Its sign sets the direction of the held-key seek, and 0 stops it; the seek loop multiplies
    // its step by this value.
    val seekDirection = remember { mutableIntStateOf(0) }
    val seekLabel = remember { mutableStateOf("") }
    val isTrackMenuVisible = remember { mutableStateOf(false) }
    // 0 opens the audio tab of TrackSelectionMenu and 1 the subtitle tab.
    val trackMenuTab = remember { mutableIntStateOf(0) }
    val audioTracks = remember { mutableStateOf(emptyList<TrackInfo>()) }
    val subtitleTracks = remember { mutableStateOf(emptyList<TrackInfo>()) }
    val resizeMode = remember { mutableIntStateOf(AspectRatioFrameLayout.RESIZE_MODE_FIT) }
    // Keeps the last dragged slider value so the seek can happen once, when the drag ends.
    val sliderPosition = remember { mutableFloatStateOf(0f) }
    val showNextEpisodePrompt = remember { mutableStateOf(false) }
    val playFocusRequester = remember { FocusRequester() }
    val nextEpisodeFocus = remember { FocusRequester() }
    // Held by the outer Box, which takes focus while the buttons are hidden so keys still arrive.
    val rootFocusRequester = remember { FocusRequester() }
    // Gives the poll loop, key handler and prompt something to call even without onPlayNext.
    val playNext = onPlayNext ?: {}
    // The prompt and the automatic start belong to a series that has somewhere to go next.
    val hasNextEpisode = type == "serie" && onPlayNext != null

    // Keyed on videoUrl only: a new URL disposes the old player and builds a fresh one, while
    // other argument changes keep the running player.
    DisposableEffect(videoUrl) {
        val player = ExoPlayer.Builder(context).build()
        val listener = PlayerListener(player, isBuffering, duration, audioTracks, subtitleTracks, isPlaying, context)
        player.addListener(listener)
        player.setMediaItem(MediaItem.fromUri(videoUrl))
        // The seek is queued before prepare so playback begins at the resume point; 0 or less
        // plays from the start.
        if (startPositionMs > 0) player.seekTo(startPositionMs)
        player.prepare()
        player.playWhenReady = true
        exoPlayer.value = player
        // Returned as the effect's dispose result, so it runs when videoUrl changes or the screen
        // leaves composition.
        PlayerReleaseEffect(player, listener, onSaveProgress, movieId, exoPlayer)
    }
    // Re-run when lifecycleOwner changes, with the previous result disposed first.
    DisposableEffect(
        lifecycleOwner,
        effect = PlayerTrackHandler(lifecycleOwner, exoPlayer, onSaveProgress, movieId) as DisposableEffectScope.() -> DisposableEffectResult
    )

    // The position, twice a second; a series asks for its next episode once 120 s or less remain
    // and starts it when playback ends.
    LaunchedEffect(exoPlayer.value, hasNextEpisode) {
        // Restarts whenever a new player is stored; with none there is nothing to poll and the
        // coroutine ends.
        val player = exoPlayer.value ?: return@LaunchedEffect
        while (true) {
            currentPosition.value = player.currentPosition
            val total = player.duration
            if (hasNextEpisode && total > 0) {
                // Example: with a 2 700 000 ms duration, position 2 580 000 leaves 120 000, so the
                // prompt is raised; the flag check keeps it from being set again on each tick.
                if (!showNextEpisodePrompt.value && total - player.currentPosition <= 120_000L) {
                    showNextEpisodePrompt.value = true
                }
                // Ending hides the prompt and starts the next episode once; break stops the loop
                // so playNext is not called again while the player stays ended.
                if (player.playbackState == Player.STATE_ENDED) {
                    showNextEpisodePrompt.value = false
                    playNext()
                    break
                }
            }
            delay(500)
        }
    }
    LaunchedEffect(showNextEpisodePrompt.value) {
        // Focus moves to the prompt so the next key press answers it.
        if (showNextEpisodePrompt.value) nextEpisodeFocus.requestFocus()
    }
    // While a seek key is held: 10 s a step at first, growing up to a minute, the label showing
    // the distance covered.
    LaunchedEffect(isSeeking.value) {
        // Example: holding forward from 30 s, the steps are 10, 15 and 20 s, so after three ticks
        // the position is about 75 s and the label reads +45s. The step stops growing at 60 s.
        var step = 10_000L
        var covered = 0L
        while (isSeeking.value && seekDirection.intValue != 0) {
            // The flags are read again on each 400 ms tick, so letting go of the key ends the
            // loop. A new press restarts the effect, and with it the step goes back to 10 s and
            // covered to 0.
            val player = exoPlayer.value ?: break
            val end = if (player.duration > 0) player.duration else Long.MAX_VALUE
            val target = (player.currentPosition + seekDirection.intValue * step).coerceIn(0L, end)
            // Only the clamped distance is counted, so the label stops growing at the start or end
            // of the media.
            covered += kotlin.math.abs(target - player.currentPosition)
            player.seekTo(target)
            currentPosition.value = target
            seekLabel.value = (if (seekDirection.intValue > 0) "+" else "-") + "${covered / 1000}s"
            lastInteractionTime.value = System.currentTimeMillis()
            delay(400)
            step = (step + 5_000L).coerceAtMost(60_000L)
        }
    }
    // The controls hide 5 s after the last interaction while playing, unless the track menu is open.
    LaunchedEffect(isControlsVisible.value, lastInteractionTime.value, isTrackMenuVisible.value, isPlaying.value) {
        if (isControlsVisible.value && !isTrackMenuVisible.value && isPlaying.value) {
            delay(5_000)
            isControlsVisible.value = false
            // Focus goes to the root box so keys still reach onPreviewKeyEvent while the buttons
            // are invisible.
            rootFocusRequester.requestFocus()
        }
    }
    // Focus starts on the play button so the first key press acts on the controls.
    LaunchedEffect(Unit) { playFocusRequester.requestFocus() }
    BackHandler(
        onBack = PlayerLayoutAction(playFocusRequester, rootFocusRequester, onBack, isTrackMenuVisible, isControlsVisible) as () -> Unit
    )

    // Remembered without keys: the handler holds the state objects, so it sees their current
    // values. The playNext and onBack it keeps are those of the first composition.
    val keyHandler = remember {
        KeyEventHandler(
            playNext, onBack, playFocusRequester, isTrackMenuVisible, lastInteractionTime, showNextEpisodePrompt,
            exoPlayer, isControlsVisible, isSeeking, seekDirection, seekLabel
        )
    }
    val seekOverlay = remember {
        SeekOverlayContent(accentGlow, accentBlue, isTv, accentLight, seekLabel, seekDirection, currentPosition)
    }
    val trackMenu = remember {
        TrackMenuContent(
            accentBlue, surfaceDark, isTv, audioTracks, subtitleTracks, trackMenuTab, exoPlayer,
            lastInteractionTime, playFocusRequester, isTrackMenuVisible
        )
    }
    // The controls only fade; they stay composed and focusable at alpha 0.
    val controlsAlpha by animateFloatAsState(if (isControlsVisible.value) 1f else 0f, label = "controls")

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onPreviewKeyEvent { keyHandler(it) }
            .focusRequester(rootFocusRequester)
            .focusable()
            .pointerInput(Unit, PointerTapHandler(isControlsVisible, lastInteractionTime))
    ) {
        AndroidView(
            factory = { PlayerView(it).apply { useController = false } },
            update = PlayerViewHandler(exoPlayer, resizeMode, 1) as (PlayerView) -> Unit,
            modifier = Modifier.fillMaxSize()
        )
        if (isBuffering.value) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = accentBlue)
        }

        // The controls stay composed while hidden (only faded out), so that the keys can focus
        // the play button at any time.
        Box(Modifier.fillMaxSize().alpha(controlsAlpha)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.7f), Color.Transparent)))
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ControlButton(Icons.AutoMirrored.Filled.ArrowBack, "Volver", accentBlue, isTv, PlayerTransportAction(onBack, 0) as () -> Unit)
                Spacer(Modifier.width(16.dp))
                // Example: a series at season 2, episode 5, named "Piloto" shows "T2 • E5 ·
                // Piloto". A missing season or episode shows "?", and a movie shows just its name
                // or nothing.
                val title = if (type == "serie") "T${season ?: "?"} • E${episode ?: "?"}" + (episodeName?.let { " · $it" } ?: "") else episodeName ?: ""
                Text(title, color = Color.White, fontSize = if (isTv) 20.sp else 16.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                ControlButton(
                    Icons.Filled.Subtitles, "Audio y subtítulos", accentBlue, isTv,
                    PlayerLayoutAction(exoPlayer, audioTracks, subtitleTracks, isTrackMenuVisible, lastInteractionTime) as () -> Unit
                )
                Spacer(Modifier.width(8.dp))
                ControlButton(Icons.Filled.AspectRatio, "Formato", accentBlue, isTv, PlayerContextAction(context, resizeMode, lastInteractionTime) as () -> Unit)
            }
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f))))
                    .padding(horizontal = 32.dp, vertical = 16.dp)
            ) {
                // The slider needs a non-empty range, so an unknown duration of 0 still gives
                // 0..1, and the value is clamped into it.
                val total = duration.value
                Slider(
                    value = currentPosition.value.coerceIn(0L, total.coerceAtLeast(0L)).toFloat(),
                    onValueChange = {
                        sliderPosition.floatValue = it
                        currentPosition.value = it.toLong()
                    },
                    valueRange = 0f..total.coerceAtLeast(1L).toFloat(),
                    onValueChangeFinished = PlayerContextAction(sliderPosition, exoPlayer, lastInteractionTime) as () -> Unit,
                    colors = SliderDefaults.colors(thumbColor = accentLight, activeTrackColor = accentBlue)
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        if (total > 0) "${formatTime(currentPosition.value)} / ${formatTime(total)}" else formatTime(currentPosition.value),
                        color = Color.White, fontSize = if (isTv) 16.sp else 13.sp, modifier = Modifier.weight(1f)
                    )
                    PlayerControls(
                        isPlaying.value, isTv, accentBlue, playFocusRequester,
                        onPlayPause = PlayerSourceAction(exoPlayer, lastInteractionTime) as () -> Unit,
                        onRewind = PlayerTimerAction(exoPlayer, 10_000L, currentPosition, lastInteractionTime, 0) as () -> Unit,
                        onForward = PlayerTimerAction(exoPlayer, 10_000L, currentPosition, lastInteractionTime, 1) as () -> Unit,
                        onNext = if (hasNextEpisode) playNext else null
                    )
                    Spacer(Modifier.weight(1f))
                }
            }
        }

        AnimatedVisibility(isSeeking.value, Modifier.align(Alignment.Center), enter = fadeIn(), exit = fadeOut()) {
            with(seekOverlay) { this@AnimatedVisibility.invoke() }
        }
        AnimatedVisibility(showNextEpisodePrompt.value, Modifier.align(Alignment.BottomEnd).padding(32.dp), enter = fadeIn(), exit = fadeOut()) {
            NextEpisodeOverlay(
                episode, season, isTv, nextEpisodeFocus,
                PlayerSourceAction(2, playNext, showNextEpisodePrompt) as () -> Unit,
                duration, currentPosition, showNextEpisodePrompt
            )
        }
        AnimatedVisibility(isTrackMenuVisible.value, Modifier.align(Alignment.CenterEnd), enter = fadeIn(), exit = fadeOut()) {
            with(trackMenu) { this@AnimatedVisibility.invoke() }
        }
    }
}

/** Rewind, play/pause (which [playFocusRequester] focuses) and forward, then next episode where there is one. */
@Suppress("UNCHECKED_CAST")
@Composable
fun PlayerControls(
    isPlaying: Boolean,
    isTv: Boolean,
    accent: Color,
    playFocusRequester: FocusRequester,
    onPlayPause: () -> Unit,
    onRewind: () -> Unit,
    onForward: () -> Unit,
    onNext: (() -> Unit)?
) {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        ControlButton(Icons.Filled.Replay10, "Retroceder", accent, isTv, PlayerTransportAction(onRewind, 2) as () -> Unit)
        ControlButton(
            if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, if (isPlaying) "Pausa" else "Reproducir",
            accent, isTv, PlayerTransportAction(onPlayPause, 1) as () -> Unit, Modifier.focusRequester(playFocusRequester)
        )
        ControlButton(Icons.Filled.Forward10, "Adelantar", accent, isTv, PlayerTransportAction(onForward, 3) as () -> Unit)
        if (onNext != null) {
            ControlButton(Icons.Filled.SkipNext, "Siguiente episodio", accent, isTv, PlayerTransportAction(onNext, 5) as () -> Unit)
        }
    }
}

/** A round icon button of the controls: white when focused. */
@Composable
private fun ControlButton(icon: ImageVector, description: String, accent: Color, isTv: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // One interaction source feeds both focusable and clickable, so focus drives the colours;
    // indication null draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    Box(
        modifier = modifier
            .size(if (isTv) 52.dp else 44.dp)
            .clip(CircleShape)
            .background(if (isFocused) Color.White else accent.copy(alpha = 0.25f))
            .focusable(interactionSource = interactionSource)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, description, Modifier.size(if (isTv) 30.dp else 24.dp), tint = if (isFocused) Color.Black else Color.White)
    }
}

/** The audio and subtitle menu: two tabs, the tracks of the open one, subtitles off or on, and close. */
@Composable
fun TrackSelectionMenu(
    audioTracks: List<TrackInfo>,
    subtitleTracks: List<TrackInfo>,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
    accentBlue: Color,
    surfaceDark: Color,
    isTv: Boolean,
    onTrackSelected: (TrackInfo) -> Unit,
    onDisableSubtitles: () -> Unit,
    onEnableSubtitles: () -> Unit,
    onDismiss: () -> Unit
) {
    val firstFocus = remember { FocusRequester() }
    // The Audio tab takes focus when the menu first composes, so key navigation starts inside the
    // menu.
    LaunchedEffect(Unit) { firstFocus.requestFocus() }
    Column(
        modifier = Modifier
            .width(if (isTv) 360.dp else 280.dp)
            .fillMaxHeight()
            .background(surfaceDark.copy(alpha = 0.95f))
            .padding(20.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            MenuItem("Audio", selectedTab == 0, accentBlue, isTv, Modifier.focusRequester(firstFocus)) { onTabSelected(0) }
            MenuItem("Subtítulos", selectedTab == 1, accentBlue, isTv) { onTabSelected(1) }
        }
        Spacer(Modifier.height(8.dp))
        // The rows and the empty note follow the open tab.
        val tracks = if (selectedTab == 0) audioTracks else subtitleTracks
        if (tracks.isEmpty()) {
            Text("Sin pistas disponibles", color = Color.White.copy(alpha = 0.6f), fontSize = if (isTv) 16.sp else 13.sp)
        }
        tracks.forEach { track ->
            MenuItem(track.label, track.isSelected, accentBlue, isTv, Modifier.fillMaxWidth()) { onTrackSelected(track) }
        }
        if (selectedTab == 1) {
            // The toggle reads the selection flags that refreshTracks stored, so "Desactivar"
            // shows only while some subtitle track is selected.
            if (subtitleTracks.any { it.isSelected }) {
                MenuItem("Desactivar subtítulos", false, accentBlue, isTv, Modifier.fillMaxWidth(), onDisableSubtitles)
            } else {
                MenuItem("Activar subtítulos", false, accentBlue, isTv, Modifier.fillMaxWidth(), onEnableSubtitles)
            }
        }
        Spacer(Modifier.height(8.dp))
        MenuItem("Cerrar", false, accentBlue, isTv, Modifier.fillMaxWidth(), onDismiss)
    }
}

/** One row of the track menu: filled with the accent when selected, outlined in white when focused. */
@Composable
private fun MenuItem(text: String, selected: Boolean, accent: Color, isTv: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val shape = RoundedCornerShape(8.dp)
    // Selection fills the row and focus draws its border, so a focused selected row shows both.
    Box(
        modifier = modifier
            .clip(shape)
            .background(if (selected) accent else Color.White.copy(alpha = 0.08f))
            .border(2.dp, if (isFocused) Color.White else Color.Transparent, shape)
            .focusable(interactionSource = interactionSource)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp)
    ) {
        Text(text, color = Color.White, fontSize = if (isTv) 16.sp else 13.sp)
    }
}

/** "MM:SS", or "H:MM:SS" from an hour up; below 0 counts as 0. */
fun formatTime(ms: Long): String {
    // Example: 3 725 000 ms is 3725 s, so h 1, m 2, s 5, giving "1:02:05"; 65 000 ms gives
    // "01:05". Locale.ROOT keeps the digits and format the same in every locale.
    val seconds = ms.coerceAtLeast(0L) / 1000
    val h = seconds / 3600
    val m = seconds % 3600 / 60
    val s = seconds % 60
    return if (h > 0) String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s) else String.format(Locale.ROOT, "%02d:%02d", m, s)
}

/** Lists the playable audio and subtitle tracks of the current media, marking the selected ones. */
fun refreshTracks(audioTracks: MutableState<List<TrackInfo>>, subtitleTracks: MutableState<List<TrackInfo>>, player: ExoPlayer) {
    val audio = mutableListOf<TrackInfo>()
    val subtitles = mutableListOf<TrackInfo>()
    // groupIndex is the group's position in currentTracks.groups and i is the track inside that
    // group. selectTrack finds a track again by this pair, so the lists must be rebuilt whenever
    // the tracks change.
    player.currentTracks.groups.forEachIndexed { groupIndex, group ->
        val list = when (group.type) {
            C.TRACK_TYPE_AUDIO -> audio
            C.TRACK_TYPE_TEXT -> subtitles
            else -> return@forEachIndexed
        }
        for (i in 0 until group.length) {
            // Skipped tracks still use up their index i, so the stored track index stays the index
            // inside the group.
            if (!group.isTrackSupported(i)) continue
            val format = group.getTrackFormat(i)
            val language = format.language ?: ""
            // Label order: the format's own label, else the language's display name in Spanish,
            // else "Pista n" numbered from 1 within its list. An empty language gives an empty
            // name and so falls through to "Pista n".
            val label = format.label
                ?: Locale.forLanguageTag(language).getDisplayLanguage(Locale.forLanguageTag("es")).ifEmpty { "Pista ${list.size + 1}" }
            // list.size before the add is this track's position in its own list, counted
            // separately for audio and subtitles.
            list += TrackInfo(list.size, groupIndex, i, label, language, group.isTrackSelected(i), group.type)
        }
    }
    // Both lists are replaced whole, never edited in place.
    audioTracks.value = audio
    subtitleTracks.value = subtitles
}

/** Plays [track] in place of the other tracks of its type (turning the type on if it was off). */
fun selectTrack(audioTracks: MutableState<List<TrackInfo>>, subtitleTracks: MutableState<List<TrackInfo>>, player: ExoPlayer, track: TrackInfo) {
    // A groupIndex beyond the current groups makes this return without changing anything.
    val group = player.currentTracks.groups.getOrNull(track.groupIndex) ?: return
    // Turning the type back on first lets picking a subtitle track re-enable subtitles. The
    // override replaces any earlier override for the same type.
    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
        .setTrackTypeDisabled(track.type, false)
        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, track.trackIndex))
        .build()
    refreshTracks(audioTracks, subtitleTracks, player)
}

/** Turns off every track of [trackType] (subtitles off). */
fun disableTrackType(audioTracks: MutableState<List<TrackInfo>>, subtitleTracks: MutableState<List<TrackInfo>>, player: ExoPlayer, trackType: Int) {
    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(trackType, true).build()
    refreshTracks(audioTracks, subtitleTracks, player)
}

/** Turns [trackType] on again, with the first of its tracks when none of them is chosen. */
fun enableTrackType(audioTracks: MutableState<List<TrackInfo>>, subtitleTracks: MutableState<List<TrackInfo>>, player: ExoPlayer, trackType: Int) {
    val builder = player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(trackType, false)
    val groups = player.currentTracks.groups.filter { it.type == trackType }
    // A track is forced only when no group of this type is selected: track 0 of the first
    // supported group. If no group is supported, the type is only re-enabled.
    if (groups.none { it.isSelected }) {
        groups.firstOrNull { it.isSupported }?.let { builder.setOverrideForType(TrackSelectionOverride(it.mediaTrackGroup, 0)) }
    }
    player.trackSelectionParameters = builder.build()
    refreshTracks(audioTracks, subtitleTracks, player)
}

/** The AndroidView update: shows the current player with the chosen resize mode. */
fun updatePlayerView(exoPlayer: MutableState<ExoPlayer?>, resizeMode: MutableIntState, view: PlayerView): Any {
    // The AndroidView calls this again on each recomposition that reads these states, so a new
    // player or resize mode reaches the same view.
    view.player = exoPlayer.value
    view.resizeMode = resizeMode.intValue
    return Unit
}

/** Pausing the activity saves the position (as leaving does) and pauses playback. */
@Suppress("UNUSED_PARAMETER")
fun observeLifecycle(
    lifecycleOwner: LifecycleOwner,
    exoPlayer: MutableState<ExoPlayer?>,
    onSaveProgress: (String, Long, Long) -> Unit,
    movieId: String,
    scope: DisposableEffectScope
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        val player = exoPlayer.value
        if (event == Lifecycle.Event.ON_PAUSE && player != null) {
            val duration = player.duration.coerceAtLeast(0L)
            // Saved only for a position past 0 within a known duration and for media that is
            // neither live nor dynamic, so a player still at its start is not recorded.
            if (player.currentPosition > 0L && duration > 0L && !player.isCurrentMediaItemLive && !player.isCurrentMediaItemDynamic) {
                onSaveProgress(movieId, player.currentPosition, duration)
            }
            // Playback pauses even when nothing was saved.
            player.pause()
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    // The owner and observer go to the returned dispose result, which is the pair needed to
    // unregister.
    return ObserverDisposer(lifecycleOwner, observer)
}

/** Back: closes the track menu (focus to the play button, or to the player while the controls are hidden), else leaves the player. */
fun handleBack(
    playFocusRequester: FocusRequester,
    rootFocusRequester: FocusRequester,
    onBack: () -> Unit,
    isTrackMenuVisible: MutableState<Boolean>,
    isControlsVisible: MutableState<Boolean>
): Any {
    if (isTrackMenuVisible.value) {
        // While the controls are hidden the play button is invisible, so closeTrackMenu is given
        // the root requester instead.
        closeTrackMenu(if (isControlsVisible.value) playFocusRequester else rootFocusRequester, isTrackMenuVisible)
    } else {
        onBack()
    }
    return Unit
}

/** Hides the track menu and gives the focus back to the play button. */
fun closeTrackMenu(playFocusRequester: FocusRequester, isTrackMenuVisible: MutableState<Boolean>) {
    isTrackMenuVisible.value = false
    playFocusRequester.requestFocus()
}

/**
 * A null result becomes Unit, so the value is never null.
 */
fun invokeWithResult(action: (Any?) -> Any?, source: () -> Any?): Any = action(source()) ?: Unit

/**
 * This and the four below run the action and return its Unit typed as Any.
 */
fun onPlayPauseClick(action: () -> Unit): Any = action()

fun onRewindClick(action: () -> Unit): Any = action()

fun onForwardClick(action: () -> Unit): Any = action()

fun onPreviousClick(action: () -> Unit): Any = action()

fun onNextClick(action: () -> Unit): Any = action()

/** Seeks to the start. */
fun onSeekClick(onSeek: (Long) -> Unit): Any = onSeek(0L)

/**
 * onSaveProgress of a Screen.Player: the position goes into the profile's watch progress (which
 * feeds "Seguir Viendo" and the "Continuar" buttons) with the episode that was playing. The movie
 * or series is the one Home loaded, in My List or already in the progress, else a bare entry.
 */
fun savePlayerProgress(homeViewModel: HomeViewModel, player: Screen.Player, positionMs: Long, durationMs: Long) {
    // Lookup order: featured items, then every Home category, then My List, and the first id match
    // wins. Only with no match is an entry rebuilt from the saved progress record, and only when
    // that is also missing is a bare ApiContent with id, type and URL used.
    val home = homeViewModel.uiState.value
    val movie = (home.featuredContents + home.homeCategories.flatMap { it.contenidos } + homeViewModel.myList.value)
        .firstOrNull { it.id == player.movieId }
        ?: homeViewModel.getMovieProgress(player.movieId)?.let {
            ApiContent(
                id = it.movieId, type = it.type, imdbId = it.imdbId, titulo = it.movieName, anio = it.anio, clasif = it.clasif,
                duracion = it.duracion, fondo = it.fondo, poster = it.imageUrl, genero = it.genero, sinopsis = it.sinopsis,
                url_video = it.videoUrl
            )
        }
        ?: ApiContent(id = player.movieId, type = player.type, url_video = player.videoUrl)
    // Season, episode and name come from the Screen.Player, so a series records which episode this
    // position belongs to.
    homeViewModel.saveWatchProgress(movie, positionMs, durationMs, player.season, player.episode, player.episodeName, player.videoUrl)
}

/** The episode after [episode] of [season]: the next one of the season, else the first of the next season; null after the last. */
fun nextEpisode(seasons: List<SeasonGroup>, season: String?, episode: String?): EpisodeData? {
    // A null season counts as "1". Seasons and episodes are matched by their number strings, not
    // by list position.
    val seasonIndex = seasons.indexOfFirst { it.seasonNumber == (season ?: "1") }
    if (seasonIndex < 0) return null
    val episodes = seasons[seasonIndex].episodes
    val index = episodes.indexOfFirst { it.capitulo == episode }
    // An episode or season missing from the lists gives null instead of a guess.
    if (index < 0) return null
    // Example: with season 1 holding E1 and E2 and season 2 holding E1, season 1 E2 gives season 2
    // E1, and season 2 E1 gives null. An empty next season also gives null.
    return episodes.getOrNull(index + 1) ?: seasons.getOrNull(seasonIndex + 1)?.episodes?.firstOrNull()
}

/**
 * onPlayNext of a series: plays the episode after the current one of [seasons] (its temporada.php
 * answer) from the start; after the last episode [onEnd] runs.
 */
fun playNextEpisode(seasons: List<SeasonGroup>, current: Screen.Player, screen: MutableState<Screen>, onEnd: () -> Unit) {
    val next = nextEpisode(seasons, current.season, current.episode)
    val url = next?.url_video
    // A next episode with a blank URL ends playback the same way as having none.
    if (next == null || url.isNullOrBlank()) {
        onEnd()
    } else {
        // copy keeps the movie id and type, so progress is saved under the same series. The new
        // videoUrl makes PlayerScreen build a fresh player from 0, and the season changes only
        // when the next episode has its own temporada.
        screen.value = current.copy(
            videoUrl = url, startPositionMs = 0L, season = next.temporada ?: current.season,
            episode = next.capitulo, episodeName = next.nombre
        )
    }
}
