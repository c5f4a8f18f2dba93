/*
 * Shows the saved list as a full-screen vertical list: a header with a focusable back button and a
 * total, then a row of poster cards for movies and another for series. Items come from
 * homeViewModel.myList and are split by isMovie and isSerie, and each card takes its progress from
 * getMovieProgress by id. Choosing a card writes it into the local selectedOverlayMovie state.
 * While that is set, a movie or series details overlay is drawn above the list, and its play
 * callbacks clear the selection before building a player route for onNavigateToPlayer. Every
 * focusable element pairs focusable, handleDPadEnter and clickable on one interaction source, so
 * D-pad Enter, a click and the focus styling all act on the same element.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.viewmodel.HomeViewModel
import java.net.URLEncoder

/**
 * Owns the overlay selection and sends every exit from the screen through the callbacks. Back
 * presses and the back button call onBack, and plays call onNavigateToPlayer with a route that
 * starts with "player/" and the item id.
 */
@Composable
fun MyListScreen(
    homeViewModel: HomeViewModel,
    onBack: () -> Unit,
    onMovieClick: (ApiContent) -> Unit,
    onNavigateToPlayer: (String) -> Unit
) {
    // The list is collected as state, so adding or removing items from the overlay recomposes the
    // rows and counts here.
    val myList by homeViewModel.myList.collectAsState()
    // This is held with remember, so the choice lasts across recompositions but is lost when this
    // screen leaves composition. Null means no overlay. Any assignment from a card, a dismiss or a
    // play callback recomposes the Box.
    var selectedOverlayMovie by remember { mutableStateOf<ApiContent?>(null) }

    // The system back press is routed to onBack, so it behaves the same as the on-screen back
    // button.
    BackHandler { onBack() }

    // These filters are remembered against myList, so they only rerun when the list changes. An
    // item that passes neither isMovie nor isSerie still counts in the header total but appears in
    // no row.
    val movies = remember(myList) { myList.filter { it.isMovie() } }
    // The overlay checks isSerie again later, so the row a card sits in does not decide which
    // overlay opens; the item's own isSerie result does.
    val series = remember(myList) { myList.filter { it.isSerie() } }

    // Box draws its children in order, so the LazyColumn comes first and the overlay, declared
    // after it, is painted on top of the list. The background fades through three dark colours
    // from top to bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(Color(0xFF000000), Color(0xFF050B14), Color(0xFF1A0505))
                )
            )
    ) {
        // Side padding applies to the whole column, so the section headers and rows stay aligned.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 40.dp),
            contentPadding = PaddingValues(top = 32.dp, bottom = 50.dp)
        ) {
            // Título
            item {
                // The header row holds, from left to right, the 40 dp back button, a 16 dp gap,
                // the 28 dp star, the title and the total count, all centred vertically.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // remember keeps one interaction source for the button across recompositions.
                    // A new one on each pass would drop the focus state collected from it.
                    val backInteractionSource = remember { MutableInteractionSource() }
                    // This is true only while the back button holds focus. It switches the circle
                    // between solid white and a 10% white fill, and the border between white and
                    // 20% white.
                    val isBackFocused by backInteractionSource.collectIsFocusedAsState()
                    // Focus, D-pad and click handlers share one interaction source, so the focus
                    // state collected above drives the fill, border and icon tint. The ripple
                    // indication is off because those colours show focus.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(if (isBackFocused) Color.White else Color.White.copy(alpha = 0.1f))
                            .border(
                                1.dp,
                                if (isBackFocused) Color.White else Color.White.copy(alpha = 0.2f),
                                CircleShape
                            )
                            .focusable(interactionSource = backInteractionSource)
                            .handleDPadEnter { onBack() }
                            .clickable(interactionSource = backInteractionSource, indication = null) { onBack() },
                        contentAlignment = Alignment.Center
                    ) {
                        // The icon colour inverts with the circle's fill, so it stays visible when
                        // the button is focused.
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Volver",
                            modifier = Modifier.size(22.dp),
                            tint = if (isBackFocused) Color.Black else Color.White
                        )
                    }
                    Spacer(Modifier.width(16.dp))
                    // The star uses the same amber as the badge that each card shows in its top
                    // right corner.
                    Icon(
                        Icons.Default.Star,
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = Color(0xFFFFC107)
                    )
                    // Both gaps around the title are 12 dp, so the star, the title and the count
                    // are evenly spaced.
                    Spacer(Modifier.width(12.dp))
                    Text(
                        text = "Mi Lista",
                        color = Color.White,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.width(12.dp))
                    // This counts every item in the list, including any shown in neither row.
                    Text(
                        text = "${myList.size} títulos",
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = 16.sp
                    )
                }
                // The 32 dp gap lives inside the header item, so it scrolls away together with the
                // header.
                Spacer(Modifier.height(32.dp))
            }

            // Si no hay contenido
            if (myList.isEmpty()) {
                // With an empty list, only the header, this gap and the empty message are shown below it.
                item {
                    // This leaves some space below the header when there is nothing to list.
                    Spacer(Modifier.height(40.dp))
                }
                // This is the same message content that buildMyListRows adds for an empty list,
                // taken from ComposableSingletonsMyListScreenKt.
                item(content = ComposableSingletonsMyListScreenKt.emptyListMessage)
            } else {
                // Sección de Películas
                if (movies.isNotEmpty()) {
                    // The section header and its LazyRow share one item, so the outer list treats
                    // the whole movie section as a single entry when scrolling.
                    item {
                        // The 8 dp bottom padding here and the LazyRow's 16 dp top padding leave
                        // 24 dp between the header and the cards.
                        Row(
                            modifier = Modifier.padding(bottom = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                Icons.Default.Movie,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = Color(0xFF1565C0)
                            )
                            Spacer(Modifier.width(8.dp))
                            // The title text is 18 sp bold, like the one myListRow builds, but
                            // here the count is a separate, smaller and fainter text instead of
                            // being joined to the title.
                            Text(
                                "Películas",
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(Modifier.width(8.dp))
                            // This count covers only the movie row, while the header total covers
                            // the whole list.
                            Text(
                                movies.size.toString(),
                                color = Color.White.copy(alpha = 0.4f),
                                fontSize = 14.sp
                            )
                        }

                        // The end padding matches the column's 40 dp side padding, so the last
                        // card can scroll clear of the edge.
                        LazyRow(
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            contentPadding = PaddingValues(start = 8.dp, top = 16.dp, end = 40.dp, bottom = 16.dp)
                        ) {
                            // Keys must be unique within this row, and Compose throws if two
                            // movies share an id.
                            items(movies, key = { movie -> "mylist_movie_${movie.id}" }) { movie ->
                                val progress = homeViewModel.getMovieProgress(movie.id)?.progressPercent
                                // Progress is looked up per movie id, and a null value means no
                                // progress bar.
                                MyListMovieCard(
                                    movie = movie,
                                    progressPercent = progress,
                                    onClick = { selectedOverlayMovie = movie }
                                )
                            }
                        }
                        // This keeps a gap before the series section when both sections are
                        // present.
                        Spacer(Modifier.height(16.dp))
                    }
                }

                // Sección de Series
                if (series.isNotEmpty()) {
                    // This item ends without a spacer, so the space after it comes from the
                    // LazyColumn's 50 dp bottom padding.
                    item {
                        Row(
                            modifier = Modifier.padding(bottom = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only the icon and its tint set this header apart from the movie
                            // header. The text size, weight and padding are the same.
                            Icon(
                                Icons.Default.Tv,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = Color(0xFF7B1FA2)
                            )
                            Spacer(Modifier.width(8.dp))
                            Text(
                                "Series",
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(Modifier.width(8.dp))
                            Text(
                                series.size.toString(),
                                color = Color.White.copy(alpha = 0.4f),
                                fontSize = 14.sp
                            )
                        }

                        // The end padding matches the column's 40 dp side padding, so the last
                        // card can scroll clear of the edge.
                        LazyRow(
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            contentPadding = PaddingValues(start = 8.dp, top = 16.dp, end = 40.dp, bottom = 16.dp)
                        ) {
                            // Keys must be unique within this row, and Compose throws if two
                            // series share an id.
                            items(series, key = { movie -> "mylist_serie_${movie.id}" }) { serie ->
                                val serieProgress = homeViewModel.getMovieProgress(serie.id)
                                // The percentage is null when no progress is stored, and then no
                                // bar is drawn.
                                val progress = serieProgress?.progressPercent
                                // The episode label appears only when a last season is recorded,
                                // so season 2 and episode 5 give "S2E5".
                                val lastEpisodeInfo = if (serieProgress?.lastSeason != null) {
                                    "S${serieProgress.lastSeason}E${serieProgress.lastEpisode}"
                                } else {
                                    // With no recorded last season the subtitle stays null, and
                                    // the card then shows neither the label nor the 2 dp gap under
                                    // it.
                                    null
                                }
                                // The same card is reused for series, with the episode label
                                // passed as the subtitle.
                                MyListMovieCard(
                                    movie = serie,
                                    progressPercent = progress,
                                    subtitle = lastEpisodeInfo,
                                    onClick = { selectedOverlayMovie = serie }
                                )
                            }
                        }
                    }
                }
            }
        }

        // Overlay de detalles al hacer clic en una tarjeta
        selectedOverlayMovie?.let { movie ->
            val progressData = homeViewModel.getMovieProgress(movie.id)
            // Stored progress is in milliseconds and is cut down to whole seconds, so 95,400 ms
            // becomes 95. Without stored progress it falls back to the item's savedTime, and then
            // to 0.
            val currentPositionSec = progressData?.progressMs?.div(1000)?.toInt()
                ?: movie.savedTime ?: 0

            // The series overlay gets the whole progress record because it needs the season and
            // episode. The movie overlay only needs the position in seconds.
            if (movie.isSerie()) {
                // The arguments are passed by position: the item, whether it is in the list now,
                // the full progress record or null, the view model, the dismiss callback, the play
                // callback and the toggle callback. isInMyList is read again on every
                // recomposition of this block.
                SeriesDetailsOverlay(
                    movie,
                    homeViewModel.isInMyList(movie.id),
                    progressData,
                    homeViewModel,
                    { selectedOverlayMovie = null },
                    { url: String, position: Long, season: String, episode: String, epName: String ->
                        val encodedUrl = URLEncoder.encode(url, "UTF-8")
                        // The overlay is cleared before navigating, so it is not still open when
                        // this screen is shown again.
                        selectedOverlayMovie = null
                        // Season and episode go into the query as given, without encoding. With id
                        // 12, position 30000, season "1", episode "3" and name "El final", the
                        // route is
                        // player/12/30000?url=…&type=serie&season=1&episode=3&epName=El+final,
                        // because URLEncoder writes a space as '+'.
                        val encodedEpName = URLEncoder.encode(epName, "UTF-8")
                        // The stream URL and episode name are URL-encoded so that characters such
                        // as '&', '?' or '/' cannot split the route or its query. The series
                        // position goes into the route unchanged.
                        onNavigateToPlayer(
                            "player/${movie.id}/$position?url=$encodedUrl&type=serie&season=$season" +
                                "&episode=$episode&epName=$encodedEpName"
                        )
                    },
                    { homeViewModel.toggleMyList(movie) }
                )
            } else {
                // Movies get their position in seconds, already resolved from progress or
                // savedTime.
                MovieDetailsOverlay(
                    movie,
                    homeViewModel.isInMyList(movie.id),
                    currentPositionSec,
                    { selectedOverlayMovie = null },
                    { url: String, position: Long ->
                        val encodedUrl = URLEncoder.encode(url, "UTF-8")
                        // The overlay is cleared before navigating, so it is not still open when
                        // this screen is shown again.
                        selectedOverlayMovie = null
                        // The movie overlay works in seconds, as it receives currentPositionSec,
                        // but the player route takes milliseconds, so 95 s becomes 95000.
                        onNavigateToPlayer("player/${movie.id}/${position * 1000L}?url=$encodedUrl")
                    },
                    { homeViewModel.toggleMyList(movie) }
                )
            }
        }
    }
}

/**
 * Draws one 150 by 225 dp poster card. The layers are the cropped poster, a gradient that stays
 * clear to the middle and darkens to 95% black at the bottom, the type badge at top left, the star
 * badge at top right, and at the bottom the optional subtitle, the title in up to two lines, and
 * the progress bar. Both progressPercent and subtitle default to null, so a caller that passes
 * only movie and onClick gets neither a label nor a bar. Focus, D-pad Enter and a click share one
 * interaction source, and both Enter and a click call onClick.
 */
@Composable
fun MyListMovieCard(
    movie: ApiContent,
    progressPercent: Int? = null,
    subtitle: String? = null,
    onClick: () -> Unit
) {
    // Each card has its own interaction source, so only the focused card scales and gets a border.
    val interactionSource = remember { MutableInteractionSource() }
    // Besides the scale and the 3 dp white border, this switches the title from gray medium weight
    // to white bold.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The scale is drawn as a graphics layer and does not change layout size, so a focused card
    // does not push its neighbours. It grows 7.5 dp on each side (150 × 1.1 = 165), which fits
    // within the 16 dp row spacing.
    val scale = if (isFocused) 1.1f else 1.0f

    // An aspect ratio of 0.6666667 is 2:3, so a 150 dp wide card is 225 dp tall.
    Box(
        modifier = Modifier
            .width(150.dp)
            .aspectRatio(0.6666667f)
            .scale(scale)
            .clip(RoundedCornerShape(12.dp))
            .border(
                if (isFocused) 3.dp else 0.dp,
                if (isFocused) Color.White else Color.Transparent,
                RoundedCornerShape(12.dp)
            )
            .focusable(interactionSource = interactionSource)
            .handleDPadEnter(onClick)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    ) {
        // Poster
        AsyncImage(
            model = movie.poster,
            contentDescription = movie.titulo,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Overlay gradiente
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.95f)
                        )
                    )
                )
        )

        // Badge de tipo (esquina superior izquierda)
        TypeBadge(
            movie.type,
            Modifier
                .align(Alignment.TopStart)
                .padding(4.dp)
        )

        // Insignia de Mi Lista (esquina superior derecha)
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(6.dp)
                .size(20.dp)
                .background(Color(0xFFFFC107), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // Every card on this screen comes from My List, so the star badge is always shown.
            Icon(
                Icons.Default.Star,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Color.Black
            )
        }

        // Subtítulo, título y progreso (parte inferior)
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 6.dp)
        ) {
            // Subtítulo (último episodio visto, si lo hay)
            if (subtitle != null) {
                // A subtitle is passed only for series that have a recorded last season.
                Text(
                    text = subtitle,
                    color = Color(0xFF00A8E8),
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold
                )
                // This 2 dp gap is part of the subtitle branch, so a card without a subtitle puts
                // nothing above the title.
                Spacer(Modifier.height(2.dp))
            }

            // Título
            Text(
                text = movie.titulo,
                color = if (isFocused) Color.White else Color.Gray,
                fontSize = 13.sp,
                fontWeight = if (isFocused) FontWeight.Bold else FontWeight.Medium,
                lineHeight = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // Barra de progreso (si hay)
            if (progressPercent != null && progressPercent > 0) {
                // The bar and its spacer are drawn only for a positive percentage, so null or 0
                // leaves no empty track.
                Spacer(Modifier.height(4.dp))
                // The track is a full-width 3 dp strip of 20% white with 2 dp rounded corners. The
                // fill inside it is clipped to the same corners and spans the track's full height.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(3.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(Color.White.copy(alpha = 0.2f))
                ) {
                    // The ratio is kept between 1% and 100%, so a tiny value still shows a sliver
                    // and anything above 100 fills the track. For example, 45 gives 0.45 and 150
                    // gives 1.0.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth((progressPercent / 100f).coerceIn(0.01f, 1f))
                            .fillMaxHeight()
                            .clip(RoundedCornerShape(2.dp))
                            .background(Color(0xFF00A8E8))
                    )
                }
            }
        }
    }
}
