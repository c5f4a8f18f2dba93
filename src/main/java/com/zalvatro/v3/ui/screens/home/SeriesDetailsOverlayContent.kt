/*
 * Draws a series detail overlay: a trailer or backdrop under two dark gradients, a header with
 * poster, title, metadata, synopsis and action buttons, and then a season selector with an episode
 * list, a loading spinner or an empty message. The caller shares state through the MutableState
 * parameters. This code reads seasons, isLoadingSeasons and selectedSeasonIndex, hands the seasons
 * and index holders to SeriesDetailsActions to build the season row, and sets
 * showTrailerFullScreen to true when the trailer is requested. Every playback request goes through
 * onPlayRequest as url, progress in milliseconds, season, episode and episode name. firstBtnFocus
 * is attached to exactly one header button, so the caller can request initial focus on it.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalvatro.v3.data.local.WatchProgress
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.SeasonGroup

/**
 * The composable emits no layout of its own; the outer Box takes its size from scaleMod, which
 * fills a fraction of whatever parent hosts the overlay.
 */
@Composable
fun seriesDetailsOverlayContent(
    movie: ApiContent,
    isInMyList: Boolean,
    savedProgress: WatchProgress?,
    isLoadingSeasons: MutableState<Boolean>,
    seasons: MutableState<List<SeasonGroup>>,
    selectedSeasonIndex: MutableIntState,
    onPlayRequest: (String, Long, String, String, String) -> Unit,
    onToggleMyList: () -> Unit,
    showTrailerFullScreen: MutableState<Boolean>,
    onDismiss: () -> Unit,
    firstBtnFocus: FocusRequester,
    isTv: Boolean
) {
    // TV gets 85% of the width and 90% of the height, and touch devices get 88% of each, so the
    // backdrop stays visible around the card.
    val scaleMod = if (isTv) Modifier.fillMaxWidth(0.85f).fillMaxHeight(0.9f) else Modifier.fillMaxWidth(0.88f).fillMaxHeight(0.88f)
    // Reading seasons.value here subscribes this composition to the list, so a new list recomposes
    // the header count and the lower section together.
    val safeSeasons = seasons.value
        Box(
            modifier = scaleMod
                .graphicsLayer {
                    // Clipping in the graphics layer with the rounded shape trims the trailer and
                    // gradient children to the corners. The border below uses the same radius, so
                    // the outline follows the clip.
                    clip = true
                    shape = RoundedCornerShape(if (isTv) 24.dp else 16.dp)
                }
                .border(1.dp, Color.White.copy(alpha = 0.2f), RoundedCornerShape(if (isTv) 24.dp else 16.dp))
            ) {
                // Backdrop / trailer background
                TrailerBackground(movie.trailer, movie.fondo, Modifier.fillMaxSize())
                // Dark gradient overlays
                Box(Modifier.fillMaxSize().background(
                    Brush.verticalGradient(0f to Color.Black.copy(alpha = 0.45f), 0.5f to Color.Black.copy(alpha = 0.20f), 1f to Color.Black.copy(alpha = 0.10f))))
                // This horizontal gradient sits on top of the vertical one and darkens the left
                // side more (0.8 alpha) than the right (0.65 alpha), which keeps the header text
                // readable over bright video.
                Box(Modifier.fillMaxSize().background(
                    Brush.horizontalGradient(listOf(Color.Black.copy(alpha = 0.8f), Color.Black.copy(alpha = 0.65f)))))
                // Content
                Column(Modifier.fillMaxSize().padding(if (isTv) 24.dp else 16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // With aspectRatio 2/3 the poster height follows from its width: 100 dp
                        // gives 150 dp on TV, and 75 dp gives 112.5 dp on touch.
                        AsyncImage(model = movie.poster, contentDescription = "Poster",
                            modifier = Modifier.width(if (isTv) 100.dp else 75.dp).aspectRatio(2f / 3f)
                                .clip(RoundedCornerShape(12.dp))
                                .border(1.dp, Color.White.copy(alpha = 0.3f), RoundedCornerShape(12.dp)),
                            contentScale = ContentScale.Crop)
                        Spacer(Modifier.width(if (isTv) 20.dp else 16.dp))
                        Column(Modifier.weight(1f)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // weight(1f) lets the title take only the space left after the
                                // badge, so a long title is ellipsized on one line and does not
                                // push the badge out.
                                Text(movie.titulo, Modifier.weight(1f), color = Color.White, fontWeight = FontWeight.Bold, fontSize = if (isTv) 28.sp else 20.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                                Spacer(Modifier.width(8.dp)); TypeBadge("serie")
                            }
                            Spacer(Modifier.height(6.dp))
                            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                                // A null year still emits an empty Text, which keeps its slot in
                                // the 12 dp spaced row.
                                Text(movie.anio ?: "", color = Color.Gray, fontSize = if (isTv) 14.sp else 12.sp)
                                if (movie.clasif != null) {
                                    Box(Modifier.border(1.dp, Color.Gray, RoundedCornerShape(4.dp)).padding(horizontal = 4.dp, vertical = 1.dp)) {
                                        Text(movie.clasif, color = Color.Gray, fontSize = if (isTv) 11.sp else 9.sp, fontWeight = FontWeight.SemiBold)
                                    }
                                }
                                // The count is the current list size, so while seasons load it
                                // shows whatever the list holds at that moment, for example "0
                                // Temporadas" before the first result arrives.
                                Text("${safeSeasons.size} Temporadas", color = Color(0xFF00A8E8), fontSize = if (isTv) 14.sp else 12.sp, fontWeight = FontWeight.Medium)
                            }
                            Spacer(Modifier.height(8.dp))
                            Text(movie.sinopsis, color = Color.White.copy(alpha = 0.7f), fontSize = if (isTv) 13.sp else 11.sp, lineHeight = if (isTv) 18.sp else 14.sp, overflow = TextOverflow.Ellipsis, maxLines = if (isTv) 3 else 2)
                            Spacer(Modifier.height(12.dp))
                            // Action buttons
                            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                                // A resume button appears only when a last episode was saved.
                                // Integer division turns milliseconds into whole minutes: 125000
                                // ms gives 2 and the label "S1E3 2m", while anything under 60000
                                // ms gives 0 and the minutes part is left out.
                                if (savedProgress != null && savedProgress.lastEpisode != null) {
                                    val minutes = (savedProgress.progressMs / 60000).toInt()
                                    CompactActionButton(
                                        "S${savedProgress.lastSeason}E${savedProgress.lastEpisode} " + (if (minutes > 0) "${minutes}m" else ""),
                                        Icons.Filled.PlayArrow, true, false, Modifier.focusRequester(firstBtnFocus)
                                    ) {
                                        // Missing fields fall back to the series url_video, season
                                        // and episode "1", and an empty episode name. The saved
                                        // progressMs is passed through so playback resumes at that
                                        // point.
                                        onPlayRequest(
                                            savedProgress.lastEpisodeUrl ?: movie.url_video,
                                            savedProgress.progressMs,
                                            savedProgress.lastSeason ?: "1",
                                            savedProgress.lastEpisode ?: "1",
                                            savedProgress.lastEpisodeName ?: ""
                                        )
                                    }
                                }
                                // Label and icon switch on isInMyList. Tapping only calls
                                // onToggleMyList, so the caller must pass an updated isInMyList
                                // for the button to change.
                                CompactActionButton(
                                    if (isInMyList) "Quitar" else "Mi Lista",
                                    if (isInMyList) Icons.Filled.Check else Icons.Filled.Add,
                                    false, isInMyList,
                                    // The first button takes the initial focus
                                    if (savedProgress?.lastEpisode == null) Modifier.focusRequester(firstBtnFocus) else Modifier
                                ) { onToggleMyList() }
                                // The trailer button exists only for a non-blank trailer, and it
                                // only raises the shared flag; showing the full-screen trailer is
                                // left to whoever observes showTrailerFullScreen.
                                if (!movie.trailer.isNullOrBlank()) CompactActionButton("Trailer", Icons.Filled.Movie, false, false, Modifier) { showTrailerFullScreen.value = true }
                            }
                        }
                    }
                    Spacer(Modifier.height(if (isTv) 16.dp else 12.dp))
                    // Loading takes priority even if an older season list is present. After
                    // loading, a non-empty list shows the selector and episodes, and an empty list
                    // shows the "not found" message. Each branch uses weight(1f) to fill the
                    // height left under the header.
                    if (isLoadingSeasons.value) {
                        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                CircularProgressIndicator(modifier = Modifier.size(32.dp), color = Color(0xFF00A8E8), strokeWidth = 3.dp)
                                Spacer(Modifier.height(8.dp))
                                Text("Cargando temporadas...", color = Color.White.copy(alpha = 0.5f), fontSize = 13.sp)
                            }
                        }
                    } else if (safeSeasons.isNotEmpty()) {
                        // The season row builder receives the state holders rather than their
                        // values, so a selection made there updates selectedSeasonIndex and
                        // recomposes the episode list below.
                        LazyRow(contentPadding = PaddingValues(bottom = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), content = { SeriesDetailsActions.buildSeasonRow(seasons, selectedSeasonIndex, this) })
                        // getOrNull guards a stale index: with two seasons and index 3 it returns
                        // null, and only the season row is drawn until a valid season is selected.
                        val season = safeSeasons.getOrNull(selectedSeasonIndex.intValue)
                        // weight(1f) bounds the lazy list to the remaining height so the episodes
                        // scroll inside the card instead of stretching it.
                        if (season != null) LazyColumn(modifier = Modifier.weight(1f), contentPadding = PaddingValues(top = 4.dp, bottom = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) { SeriesDetailsActions.buildEpisodeList(season, savedProgress, onPlayRequest, this) }
                    } else { Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) { Text("No se encontraron episodios", color = Color.White.copy(alpha = 0.5f), fontSize = 15.sp) } }
                }
                // Close button (touch devices only)
                if (!isTv) {
                    // TopEnd alignment in the outer Box places the 32 dp circle over the content's
                    // top-right corner. It is drawn last, so it sits above the header.
                    Box(
                        Modifier.align(Alignment.TopEnd).padding(12.dp).size(32.dp).clip(CircleShape)
                            .background(Color.Black.copy(alpha = 0.6f))
                            .border(1.dp, Color.White.copy(alpha = 0.3f), CircleShape)
                            .clickable { onDismiss() },
                        contentAlignment = Alignment.Center
                    ) {
                        // "Cerrar" is the icon's content description, which accessibility services
                        // read for this button.
                        Icon(Icons.Filled.Close, "Cerrar", Modifier.size(18.dp), tint = Color.White)
                    }
                }
            }
}
