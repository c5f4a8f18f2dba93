/*
 * Shows a children's catalog: a menu of three sections (movies, series and live TV), each section
 * a vertical list of horizontally scrolling card rows, plus a details overlay for a chosen title.
 * KidsCatalogScreen loads three JSON catalogs once, flattens their categories into lists, stores
 * them in KidsCache and keeps them in local state. The tab state picks which list the LazyColumn
 * shows, and a non-null selected item lays a movie or series overlay over everything. Cards hand
 * their clicks to select actions that are given the selected-item holder, and the overlays' play
 * callbacks clear that selection, encode a player route and pass it to onNavigateToPlayer. Headers
 * and cards take their focus look from an interaction source shared by focusable and clickable,
 * while the Canvas helpers paint backgrounds driven by one infinite transition. The functions
 * under the Java-lambda heading repeat the screen's state changes and list building under fixed
 * JVM names.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChildCare
import androidx.compose.material.icons.filled.FiberManualRecord
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.gson.Gson
import com.zalvatro.v3.R
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.MovieCatalogItem
import com.zalvatro.v3.data.model.MovieCatalogResponse
import com.zalvatro.v3.viewmodel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import kotlin.math.sin

// ─── Main Screen ────────────────────────────────────────────────────

@Composable
fun KidsCatalogScreen(
    homeViewModel: HomeViewModel,
    onBack: () -> Unit,
    onNavigateToPlayer: (String) -> Unit,
    onPlayLiveTv: (String) -> Unit
) {
    // Loading starts only when KidsCache reports nothing loaded yet; if it is already loaded, the
    // first frame shows the menu instead of the spinner.
    var isLoading by remember { mutableStateOf(!KidsCache.isLoaded) }
    // Which part of the screen is showing; this is a plain remember, so every entry into
    // composition starts at MENU.
    var currentTab by remember { mutableStateOf(KidsTab.MENU) }
    // Kept as a MutableState object as well as through the delegate below, because the card select
    // actions are given the holder itself so they can write it; a delegated local var cannot be
    // handed over that way.
    val selectedContentState = remember { mutableStateOf<ApiContent?>(null) }
    var selectedContent by selectedContentState

    // All three lists start from whatever KidsCache holds, or empty when its field is null, so a
    // later visit shows cached data without waiting for the effect.
    var movieItems by remember { mutableStateOf<List<MovieCatalogItem>>(KidsCache.movieItems ?: emptyList()) }
    var seriesItems by remember { mutableStateOf<List<MovieCatalogItem>>(KidsCache.seriesItems ?: emptyList()) }
    var liveTvItems by remember { mutableStateOf<List<KidsLiveTvItem>>(KidsCache.liveTvItems ?: emptyList()) }

    // Collected so that a new myList value recomposes the cards' star badges.
    val myList by homeViewModel.myList.collectAsState()
    // Rebuilt only when myList changes; a set turns each card's check of its cve against the list
    // entries' ids into a hash lookup instead of a scan.
    val myListIds = remember(myList) { myList.map { it.id }.toSet() }

    // Each tab scrolls with the list state KidsCache returns for its own key, so scrolling one tab
    // does not move the other two.
    val moviesListState = KidsCache.getScrollState("movies")
    val seriesListState = KidsCache.getScrollState("series")
    val liveTvListState = KidsCache.getScrollState("livetv")

    // Keyed on Unit, so it runs once each time the screen enters composition.
    LaunchedEffect(Unit) {
        // With a cached load the effect only drops the spinner and returns.
        if (KidsCache.isLoaded) { isLoading = false; return@LaunchedEffect }
        isLoading = true
        // The three catalogs load one after another in separate try blocks, so a failure in one
        // still lets the later ones load; a failed list keeps its starting value, which is empty
        // on a first load.
        try {
            // Only reading the JSON runs on the IO dispatcher; Gson parsing and the state writes
            // run back on the effect's own dispatcher once withContext returns.
            val movieJson = withContext(Dispatchers.IO) { loadMoviesJson() }
            val movieData = Gson().fromJson(movieJson, MovieCatalogResponse::class.java)
            // flatMap drops the category grouping: categories of 3 and 5 items give movieItems 8
            // items, in category order.
            movieItems = movieData.categorias.flatMap { it.contenido }
            // Stored in the cache right after the local state, so both refer to the same list.
            KidsCache.movieItems = movieItems
        } catch (e: Exception) { e.printStackTrace() }
        try {
            val seriesJson = withContext(Dispatchers.IO) { loadSeriesJson() }
            val seriesData = Gson().fromJson(seriesJson, MovieCatalogResponse::class.java)
            seriesItems = seriesData.categorias.flatMap { it.contenido }
            KidsCache.seriesItems = seriesItems
        } catch (e: Exception) { e.printStackTrace() }
        try {
            val tvJson = withContext(Dispatchers.IO) { loadLiveTvJson() }
            // Live TV parses into its own response type, KidsLiveTvResponse, whose contenido
            // entries are KidsLiveTvItem.
            val tvData = Gson().fromJson(tvJson, KidsLiveTvResponse::class.java)
            liveTvItems = tvData.categorias.flatMap { it.contenido }
            KidsCache.liveTvItems = liveTvItems
        } catch (e: Exception) { e.printStackTrace() }
        // The flag is set even when some or all loads threw. Later visits then skip loading and
        // show whatever lists were stored, which may be empty. Leaving the screen mid-load cancels
        // the effect (each catch above takes that too): it stops here, so the next visit loads.
        ensureActive()
        KidsCache.isLoaded = true
        isLoading = false
    }

    // One infinite transition drives all three values below, so they advance on the same frame
    // clock.
    val infiniteTransition = rememberInfiniteTransition(label = "kids")
    // pulseScale swings from 1 to 1.06 and back, 2 s each way (4 s per full cycle); it scales the
    // header icon and the focused menu icons.
    val pulseScale by infiniteTransition.animateFloat(1f, 1.06f,
        infiniteRepeatable(tween(2000, easing = EaseInOut), RepeatMode.Reverse), "bounce")
    // glowAnim moves between 0.3 and 0.7, 3 s each way, and sets alpha and size of the background
    // decorations.
    val glowAnim by infiniteTransition.animateFloat(0.3f, 0.7f,
        infiniteRepeatable(tween(3000, easing = EaseInOut), RepeatMode.Reverse), "glow")
    // shimmerAnim rises linearly from 0 to 1 over 20 s and then starts again at 0, the default
    // repeat mode; it is the phase for clouds, sparkles and balloons.
    val shimmerAnim by infiniteTransition.animateFloat(0f, 1f,
        infiniteRepeatable(tween(20000, easing = LinearEasing)), "anim")

    // Always enabled, so it also takes the back press on the menu and passes it on to onBack; the
    // order matches kidsBack below.
    BackHandler { if (selectedContent != null) selectedContent = null else if (currentTab != KidsTab.MENU) currentTab = KidsTab.MENU else onBack() }

    // Children of this Box stack in call order: background animation, content, logo, then the
    // details overlay, which therefore covers all the rest.
    Box(modifier = Modifier.fillMaxSize().background(KidsColors.backgroundGradient)) {
        // The spinner view reuses the menu's background animation under its pulsing icon.
        if (isLoading) {
            KidsMenuAnimations(shimmerAnim, glowAnim)
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(Icons.Filled.ChildCare, contentDescription = null, modifier = Modifier.size(64.dp).scale(pulseScale), tint = KidsColors.yellow)
                    Spacer(modifier = Modifier.height(20.dp))
                    CircularProgressIndicator(modifier = Modifier.size(40.dp), color = KidsColors.pink, strokeWidth = 4.dp)
                    Spacer(modifier = Modifier.height(14.dp))
                    Text(text = "Cargando diversión...", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                }
            }
        } else {
            when (currentTab) {
                KidsTab.MENU -> {
                    KidsMenuAnimations(shimmerAnim, glowAnim)
                    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                        // The menu header's back leaves the screen through onBack, while the tab
                        // headers below only set MENU.
                        KidsHeader(pulseScale, "Kids Zone", onBack)
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(text = "Elige qué quieres ver", color = Color.White.copy(alpha = 0.6f), fontSize = 16.sp, fontWeight = FontWeight.Medium)
                        Spacer(modifier = Modifier.height(30.dp))
                        // Tiles read sizes from the local lists, so a list that failed to load
                        // gives a count of 0 and its tile hides the badge.
                        Row(horizontalArrangement = Arrangement.spacedBy(24.dp), modifier = Modifier.padding(horizontal = 40.dp)) {
                            KidsMenuButton(icon = Icons.Filled.Movie, title = "Películas", subtitle = "Aventuras y más", gradient = KidsColors.moviesGradient, count = movieItems.size, scale = pulseScale) { currentTab = KidsTab.MOVIES }
                            KidsMenuButton(icon = Icons.Filled.Tv, title = "Series", subtitle = "Episodios divertidos", gradient = KidsColors.seriesGradient, count = seriesItems.size, scale = pulseScale) { currentTab = KidsTab.SERIES }
                            KidsMenuButton(icon = Icons.Filled.LiveTv, title = "TV en Vivo", subtitle = "Canales ahora", gradient = KidsColors.liveTvGradient, count = liveTvItems.size, scale = pulseScale) { currentTab = KidsTab.LIVETV }
                        }
                    }
                }
                KidsTab.MOVIES -> {
                    KidsBubbles(glowAnim)
                    // Read on each recomposition of this branch; when it is empty the recent title
                    // and row are left out.
                    val recentMovies = KidsCache.recentMovies
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = moviesListState,
                        contentPadding = PaddingValues(top = 20.dp, bottom = 50.dp)
                    ) {
                        // Explicit keys keep each item's identity, and so the scroll anchor,
                        // stable when the recent row appears or disappears above the other items.
                        item(key = "movies_header") {
                            KidsHeader(pulseScale, "Películas") { currentTab = KidsTab.MENU }
                        }
                        if (recentMovies.isNotEmpty()) {
                            item(key = "recent_movies_title") {
                                KidsSectionHeader(Icons.Filled.Movie, "Recientes", "Agregadas recientemente", KidsColors.moviesGradient)
                            }
                            item(key = "recent_movies_row") {
                                LazyRow(contentPadding = PaddingValues(horizontal = 40.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                                    // Recent cards number from 0, so their colour sequence starts
                                    // afresh, unlike the numbering of the full rows below.
                                    itemsIndexed(recentMovies) { index, item ->
                                        KidsContentCard(item, "movie", index, item.cve in myListIds, RecentMovieSelectAction(item, selectedContentState))
                                    }
                                }
                            }
                        }
                        item(key = "all_movies_title") {
                            KidsSectionHeader(Icons.Filled.Movie, "Todas las películas", "${movieItems.size} títulos", KidsColors.moviesGradient)
                        }
                        // An empty list, from an empty catalog or a failed load, shows one message
                        // item in place of rows.
                        if (movieItems.isEmpty()) {
                            item(key = "movies_empty") {
                                KidsEmptyMessage("No hay películas", Icons.Filled.Movie)
                            }
                        } else {
                            // Cards go into rows of 15, and the card index runs on across rows so
                            // colours cycle through the whole list: row 2, position 3 gives index
                            // 2 * 15 + 3 = 33 and colour cardColors[33 % cardColors.size]. The
                            // last row may be shorter.
                            movieItems.chunked(15).forEachIndexed { rowIndex, rowItems ->
                                item(key = "movies_row_$rowIndex") {
                                    LazyRow(contentPadding = PaddingValues(horizontal = 40.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                                        itemsIndexed(rowItems) { index, item ->
                                            KidsContentCard(item, "movie", rowIndex * 15 + index, item.cve in myListIds, RecentMovieSelectAction(item, selectedContentState))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same layout as the movies tab with series data, the series gradient and
                // SeriesSelectAction; cards get type "serie", which gives them the series badge.
                KidsTab.SERIES -> {
                    KidsBubbles(glowAnim)
                    val recentSeries = KidsCache.recentSeries
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = seriesListState,
                        contentPadding = PaddingValues(top = 20.dp, bottom = 50.dp)
                    ) {
                        item(key = "series_header") {
                            KidsHeader(pulseScale, "Series") { currentTab = KidsTab.MENU }
                        }
                        if (recentSeries.isNotEmpty()) {
                            item(key = "recent_series_title") {
                                KidsSectionHeader(Icons.Filled.Tv, "Recientes", "Agregadas recientemente", KidsColors.seriesGradient)
                            }
                            item(key = "recent_series_row") {
                                LazyRow(contentPadding = PaddingValues(horizontal = 40.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                                    itemsIndexed(recentSeries) { index, item ->
                                        KidsContentCard(item, "serie", index, item.cve in myListIds, SeriesSelectAction(item, selectedContentState))
                                    }
                                }
                            }
                        }
                        item(key = "all_series_title") {
                            KidsSectionHeader(Icons.Filled.Tv, "Todas las series", "${seriesItems.size} títulos", KidsColors.seriesGradient)
                        }
                        if (seriesItems.isEmpty()) {
                            item(key = "series_empty") {
                                KidsEmptyMessage("No hay series", Icons.Filled.Tv)
                            }
                        } else {
                            seriesItems.chunked(15).forEachIndexed { rowIndex, rowItems ->
                                item(key = "series_row_$rowIndex") {
                                    LazyRow(contentPadding = PaddingValues(horizontal = 40.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                                        itemsIndexed(rowItems) { index, item ->
                                            KidsContentCard(item, "serie", rowIndex * 15 + index, item.cve in myListIds, SeriesSelectAction(item, selectedContentState))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Live TV has no recent row and uses its own card, whose click goes to
                // KidsLiveTvPlayAction with onPlayLiveTv rather than to the details overlay.
                KidsTab.LIVETV -> {
                    KidsBubbles(glowAnim)
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = liveTvListState,
                        contentPadding = PaddingValues(top = 20.dp, bottom = 50.dp)
                    ) {
                        item(key = "livetv_header") {
                            KidsHeader(pulseScale, "TV en Vivo") { currentTab = KidsTab.MENU }
                        }
                        item(key = "livetv_section_title") {
                            KidsSectionHeader(Icons.Filled.LiveTv, "Canales", "${liveTvItems.size} canales", KidsColors.liveTvGradient)
                        }
                        if (liveTvItems.isEmpty()) {
                            item(key = "livetv_empty") {
                                KidsEmptyMessage("No hay canales", Icons.Filled.LiveTv)
                            }
                        } else {
                            // Channel cards are wider, so rows hold 6: the 8th channel sits in row
                            // 1 at position 1 and gets index 1 * 6 + 1 = 7.
                            liveTvItems.chunked(6).forEachIndexed { rowIndex, rowItems ->
                                item(key = "livetv_row_$rowIndex") {
                                    LazyRow(contentPadding = PaddingValues(horizontal = 40.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                                        itemsIndexed(rowItems) { index, item ->
                                            KidsLiveTvCard(item, rowIndex * 6 + index, KidsLiveTvPlayAction(item, onPlayLiveTv))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Drawn after the content, so the semi-transparent logo stays above the lists, and before
        // the overlay, which covers it.
        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = "Logo",
            modifier = Modifier.align(Alignment.TopEnd).padding(top = 16.dp, end = 20.dp).width(70.dp).alpha(0.6f)
        )

        // ── Details Overlay ──────────────────────────────────────────
        selectedContent?.let { content ->
            val watchProg = homeViewModel.getMovieProgress(content.id)
            // Stored progress wins over the item's own savedTime and turns milliseconds into whole
            // seconds by integer division: 125500 ms gives 125. With neither present playback
            // starts at 0.
            val savedTime = if (watchProg != null) (watchProg.progressMs / 1000).toInt() else content.savedTime ?: 0
            // isSerie() picks the overlay: series get the raw progress entry and the viewmodel,
            // movies the seconds computed above.
            if (content.isSerie()) {
                // Membership here is asked of the viewmodel by content.id, while the cards test
                // cve against myListIds.
                val isInList = homeViewModel.isInMyList(content.id)
                // The episode callback passes its position straight to playEpisode, which puts it
                // in the route without scaling.
                SeriesDetailsOverlay(
                    content, isInList,
                    watchProg, homeViewModel,
                    { selectedContent = null },
                    { url, ms, season, episode, epName -> playEpisode(onNavigateToPlayer, content, { selectedContent = null }, url, ms, season, episode, epName) },
                    { toggleMyListEntry(homeViewModel, content) }
                )
            } else {
                val isInList = homeViewModel.isInMyList(content.id)
                // The movie callback gives seconds, which launchPlayer turns into milliseconds for
                // the route.
                MovieDetailsOverlay(
                    content, isInList, savedTime,
                    { selectedContent = null },
                    { url, secs -> launchPlayer(onNavigateToPlayer, content, { selectedContent = null }, url, secs) },
                    { toggleMyListEntry(homeViewModel, content) }
                )
            }
        }
    }
}

// ─── Components ─────────────────────────────────────────────────────

@Composable
fun KidsBubbles(alpha: Float) {
    // The bubbles paint behind an empty full-size Box, which has no input handling of its own, so
    // the list composed after it lies above them.
    Box(
        Modifier.fillMaxSize().drawBehind { drawKidsBubbles(alpha, this) }
    )
}

/**
 * Paints six fixed bubbles whose colour strength and size follow alpha (glowAnim, 0.3 to 0.7).
 * Bubble i has alpha 0.15 * alpha and radius (20 + 8i) * (0.8 + 0.4 * alpha): for i = 5 at alpha
 * 0.7 that is 60 * 1.08 = 64.8 px at alpha 0.105. Positions are pixel offsets, half of them
 * measured from the right or bottom edge of the draw area. Returns Unit typed as Any.
 */
fun drawKidsBubbles(alpha: Float, scope: DrawScope): Any {
    with(scope) {
            val colors = listOf(KidsColors.pink, KidsColors.purple, KidsColors.blue, KidsColors.green, KidsColors.cyan, KidsColors.yellow)
            val positions = listOf(
                Offset(80f, 120f),
                Offset(size.width - 100f, 200f),
                Offset(200f, size.height - 200f),
                Offset(size.width - 200f, size.height - 300f),
                Offset(size.width / 2, 100f),
                Offset(120f, size.height / 2)
            )
            // colors and positions both hold six entries, so i % colors.size equals i here.
            positions.forEachIndexed { i, pos ->
                drawCircle(color = colors[i % colors.size].copy(alpha = 0.15f * alpha), radius = (20f + i * 8f) * (0.8f + 0.4f * alpha), center = pos)
            }
        }
    return Unit
}

/**
 * Row of a back button, the bouncing icon, the title and a fixed tagline, followed by an 8 dp
 * Spacer that the caller's layout places after the row. The back button is focusable and reaches
 * onBack through both handleDPadEnter and clickable; scale is the screen's pulse value, applied
 * only to the icon beside the title.
 */
@Composable
fun KidsHeader(scale: Float, title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 40.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // One source is shared by focusable and clickable, so the focus state read from it drives
        // the gradient and border; indication is null, so those colours are the only focus cue.
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused by interactionSource.collectIsFocusedAsState()
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(
                    Brush.linearGradient(
                        if (isFocused) KidsColors.moviesGradient
                        else listOf(Color.White.copy(alpha = 0.15f), Color.White.copy(alpha = 0.1f))
                    )
                )
                .border(2.dp, if (isFocused) KidsColors.yellow else Color.White.copy(alpha = 0.2f), CircleShape)
                .focusable(interactionSource = interactionSource)
                .handleDPadEnter { onBack() }
                .clickable(interactionSource = interactionSource, indication = null) { onBack() },
            contentAlignment = Alignment.Center
        ) {
            // This icon carries a content description, unlike the decorative icons, as it labels
            // the header's only control.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Volver", modifier = Modifier.size(22.dp), tint = Color.White)
        }
        Spacer(modifier = Modifier.width(16.dp))
        Icon(Icons.Filled.ChildCare, contentDescription = null, modifier = Modifier.size(36.dp).scale(scale), tint = KidsColors.yellow)
        Spacer(modifier = Modifier.width(10.dp))
        Column {
            Text(text = title, color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(12.dp), tint = KidsColors.yellow)
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = "Diversión para todos", color = KidsColors.yellow.copy(alpha = 0.7f), fontSize = 12.sp, fontWeight = FontWeight.Medium)
                Spacer(modifier = Modifier.width(4.dp))
                Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(12.dp), tint = KidsColors.yellow)
            }
        }
    }
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Paints the menu background on one Canvas, layer over layer: rainbow arcs, two drifting clouds,
 * eight twinkling sparkles, six rising balloons and two hills. glow (0.3 to 0.7) sets alphas,
 * shimmer (0 to 1) sets the motion, and all sizes come from the canvas size in pixels.
 */
@Composable
fun KidsMenuAnimations(shimmer: Float, glow: Float) {
    val config = LocalConfiguration.current
    val screenWidth = config.screenWidthDp
    val screenHeight = config.screenHeightDp
    Canvas(Modifier.fillMaxSize()) {
        val width = size.width
        val height = size.height

        // Rainbow arcs
        val rainbow = KidsColors.rainbow
        // Arc i has radius 0.4 * width + 12i. Its bounding square starts at y = -radius / 2, so
        // the centre sits at y = radius / 2 and the upper half drawn (180° clockwise through the
        // top to 360°) runs off the top edge: at width 1920 arc 0 has radius 768 and its ends sit
        // at y = 384. Alpha moves from 0.095 to 0.115 with glow.
        for (i in rainbow.indices) {
            val radius = i * 12f + 0.4f * width
            drawArc(
                color = rainbow[i].copy(alpha = 0.05f * glow + 0.08f),
                startAngle = 180f,
                sweepAngle = 180f,
                useCenter = false,
                topLeft = Offset(width / 2 - radius, -radius * 0.5f),
                size = Size(radius * 2, radius * 2),
                style = Stroke(width = 6f)
            )
        }

        // Drifting clouds
        val glowBase = glow * 0.04f
        // Cloud alpha moves from 0.072 to 0.088 as glow goes from 0.3 to 0.7.
        val cloudAlpha = glowBase + 0.06f
        val cloudRange = width + 200f
        // The products are taken before %, left to right: at width 1000 cloud 1's centre moves
        // from -100 to 200 px over one shimmer cycle. That value stays below cloudRange, so the
        // remainder leaves it as it is, and the cloud returns to -100 when shimmer restarts.
        val cloud1X = shimmer * width * 0.3f % cloudRange - 100f
        val cloud1Y = height * 0.15f
        // Three overlapping circles of 40, 30 and 35 px, shifted a little sideways and down, make
        // the cloud shape.
        drawCircle(Color.White.copy(alpha = cloudAlpha), 40f, Offset(cloud1X, cloud1Y))
        drawCircle(Color.White.copy(alpha = cloudAlpha), 30f, Offset(cloud1X - 30f, cloud1Y + 5f))
        drawCircle(Color.White.copy(alpha = cloudAlpha), 35f, Offset(cloud1X + 35f, cloud1Y + 3f))
        // Cloud 2 moves at 0.7 of cloud 1's speed from a later start: at width 1000 its centre
        // runs from (0.5 * 300) - 100 = 50 to (1.2 * 300) - 100 = 260 px, with 80 % of cloud 1's
        // alpha.
        val cloud2X = (shimmer * 0.7f + 0.5f) * width * 0.3f % cloudRange - 100f
        val cloud2Alpha = cloudAlpha * 0.8f
        val cloud2Y = height * 0.25f
        drawCircle(Color.White.copy(alpha = cloud2Alpha), 35f, Offset(cloud2X, cloud2Y))
        drawCircle(Color.White.copy(alpha = cloud2Alpha), 25f, Offset(cloud2X - 25f, cloud2Y + 4f))
        drawCircle(Color.White.copy(alpha = cloud2Alpha), 28f, Offset(cloud2X + 30f, cloud2Y + 2f))

        // Twinkling sparkles
        val sparkles = listOf(
            Offset(width * 0.1f, height * 0.1f),
            Offset(width * 0.85f, height * 0.08f),
            Offset(width * 0.3f, height * 0.05f),
            Offset(0.7f * width, height * 0.15f),
            Offset(width * 0.15f, height * 0.3f),
            Offset(width * 0.9f, height * 0.35f),
            Offset(width * 0.5f, height * 0.02f),
            Offset(width * 0.05f, height * 0.5f)
        )
        // Four colours over eight sparkles: sparkle i uses colour i % 4, so each colour appears
        // twice.
        val sparkleColors = listOf(KidsColors.yellow, Color.White, KidsColors.cyan, KidsColors.pink)
        // Each sparkle's phase is offset by 1.5 rad per index and advances 6 rad per shimmer
        // cycle; twinkle maps sin into 0..1, giving alpha 0.15 to 0.4 and radius 2 to 5 px, plus a
        // halo of 2.5 times the radius at half the alpha. Example: i = 0 at shimmer 0 gives
        // twinkle 0.5, alpha 0.275, radius 3.5.
        sparkles.forEachIndexed { i, pos ->
            val twinkle = (sin((i * 1.5f + 6f * shimmer).toDouble()) * 0.5 + 0.5).toFloat()
            val sparkleAlpha = twinkle * 0.25f + 0.15f
            val sparkleRadius = twinkle * 3f + 2f
            val color = sparkleColors[i % sparkleColors.size]
            drawCircle(color.copy(alpha = sparkleAlpha), sparkleRadius, pos)
            drawCircle(color.copy(alpha = sparkleAlpha * 0.5f), sparkleRadius * 2.5f, pos)
        }

        // Rising balloons
        val balloonColors = listOf(KidsColors.pink, KidsColors.blue, KidsColors.green, KidsColors.purple, KidsColors.orange)
        // Balloon i starts 0.15 * i into its climb, has radius 8 + 3i px and a base x of (0.15i +
        // 0.1) * width, swayed by up to 30 px. y falls from height to -0.2 * height as the phase
        // wraps from 0 to 1 with % 1, the shimmer term moving at half speed. Example i = 2,
        // shimmer 0.5: phase 0.25 + 0.3 = 0.55, y = 0.34 * height, radius 14. Five colours for six
        // balloons, so balloon 5 reuses the first.
        for (i in 0 until 6) {
            val fi = i.toFloat()
            val offset = fi * 0.15f
            val y = height - (shimmer * 0.5f + offset) % 1f * height * 1.2f
            val x = sin(shimmer * 3f + fi) * 30f + (offset + 0.1f) * width
            val radius = fi * 3f + 8f
            drawCircle(balloonColors[i % balloonColors.size].copy(alpha = glowBase + 0.08f), radius, Offset(x, y))
            // White highlight at 30 % of the radius, shifted up-left by a quarter radius: for
            // radius 14 it is 4.2 px at (x - 3.5, y - 3.5).
            val highlight = radius * 0.25f
            drawCircle(Color.White.copy(alpha = 0.15f), radius * 0.3f, Offset(x - highlight, y - highlight))
        }

        // Hills at the bottom
        val backHill = Path().apply {
            // Each hill is a closed shape from the bottom-left corner along three quadratic curves
            // to the right edge and back down the right side, so the fill covers everything under
            // the curve.
            moveTo(0f, height)
            quadraticBezierTo(0.2f * width, height * 0.85f, width * 0.4f, 0.92f * height)
            quadraticBezierTo(0.6f * width, 0.82f * height, width * 0.8f, height * 0.9f)
            quadraticBezierTo(0.95f * width, height * 0.85f, width, 0.88f * height)
            lineTo(width, height)
            close()
        }
        drawPath(backHill, Color(0xFF1B5E20).copy(alpha = 0.08f))
        // Drawn after the back hill, so where they overlap its fill lies on top; its end and
        // control points sit lower (0.86 to 0.94 of height) than the back hill's (0.82 to 0.92).
        val frontHill = Path().apply {
            moveTo(0f, height)
            quadraticBezierTo(width * 0.15f, 0.88f * height, width * 0.35f, height * 0.94f)
            quadraticBezierTo(width * 0.55f, height * 0.86f, 0.75f * width, 0.93f * height)
            quadraticBezierTo(width * 0.9f, 0.88f * height, width, height * 0.91f)
            lineTo(width, height)
            close()
        }
        drawPath(frontHill, Color(0xFF2E7D32).copy(alpha = 0.05f))
    }
}

/**
 * A 280 × 180 dp tile that grows 8 % on focus and switches from a faint two-colour tint to the
 * full gradient with a white border. gradient must hold at least two colours, as both gradient[0]
 * and gradient[1] are read. The icon pulses with scale only while focused, and the count badge
 * shows only when count is above 0. onClick runs from both handleDPadEnter and clickable.
 */
@Composable
fun KidsMenuButton(icon: ImageVector, title: String, subtitle: String, gradient: List<Color>, count: Int, scale: Float, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    Box(
        modifier = Modifier
            .width(280.dp)
            .height(180.dp)
            .scale(if (isFocused) 1.08f else 1f)
            .clip(RoundedCornerShape(24.dp))
            .border(
                if (isFocused) 4.dp else 2.dp,
                if (isFocused) Color.White else gradient[0].copy(alpha = 0.3f),
                RoundedCornerShape(24.dp)
            )
            .background(
                brush = Brush.linearGradient(
                    if (isFocused) gradient
                    else listOf(gradient[0].copy(alpha = 0.2f), gradient[1].copy(alpha = 0.1f))
                )
            )
            .focusable(interactionSource = interactionSource)
            .handleDPadEnter(onClick)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Two decorative circles pushed partly outside the tile; the rounded clip on the tile cuts
        // them at its edge.
        Box(
            Modifier.size(120.dp).align(Alignment.TopEnd).offset(30.dp, (-20).dp).clip(CircleShape)
                .background(Color.White.copy(alpha = if (isFocused) 0.1f else 0.03f))
        )
        Box(
            Modifier.size(80.dp).align(Alignment.BottomStart).offset((-20).dp, 20.dp).clip(CircleShape)
                .background(Color.White.copy(alpha = if (isFocused) 0.08f else 0.02f))
        )
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Box(
                Modifier.size(56.dp).clip(CircleShape).background(Color.White.copy(alpha = if (isFocused) 0.25f else 0.1f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    icon,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp).scale(if (isFocused) scale else 1f),
                    tint = if (isFocused) Color.White else gradient[0]
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(text = title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
            Text(text = subtitle, color = Color.White.copy(alpha = if (isFocused) 0.8f else 0.5f), fontSize = 12.sp, fontWeight = FontWeight.Medium)
            if (count > 0) {
                Spacer(modifier = Modifier.height(4.dp))
                Box(
                    Modifier.clip(RoundedCornerShape(8.dp))
                        .background(Color.White.copy(alpha = if (isFocused) 0.2f else 0.08f))
                        .padding(horizontal = 10.dp, vertical = 2.dp)
                ) {
                    Text(text = "$count disponibles", color = if (isFocused) Color.White else gradient[0], fontSize = 10.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

/**
 * Row of a gradient icon tile, a title with subtitle, and a 100 dp fading rule; the weighted
 * column takes the free width and so pushes the rule to the right end. The subtitle and rule use
 * gradient[0], the tile uses the whole list.
 */
@Composable
fun KidsSectionHeader(icon: ImageVector, title: String, subtitle: String, gradient: List<Color>) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 40.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier.size(40.dp).clip(RoundedCornerShape(12.dp)).background(Brush.linearGradient(gradient)),
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = Color.White)
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(text = title, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(text = subtitle, color = gradient[0].copy(alpha = 0.7f), fontSize = 12.sp, fontWeight = FontWeight.Medium)
        }
        Box(
            Modifier.width(100.dp).height(2.dp).clip(RoundedCornerShape(1.dp))
                .background(Brush.horizontalGradient(listOf(gradient[0].copy(alpha = 0.4f), Color.Transparent)))
        )
    }
}

/**
 * A fixed 100 dp tall, centred message row that stands in for an empty list's rows.
 */
@Composable
fun KidsEmptyMessage(message: String, icon: ImageVector) {
    Box(Modifier.fillMaxWidth().height(100.dp).padding(horizontal = 40.dp), contentAlignment = Alignment.Center) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.White.copy(alpha = 0.3f))
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = message, color = Color.White.copy(alpha = 0.4f), fontSize = 15.sp)
        }
    }
}

/**
 * Poster card 140 dp wide at 2:3, so 210 dp tall. index picks the accent colour from
 * KidsColors.cardColors by modulo, and that colour sets the focus border, top bar, year chip and
 * gradient tint. type "serie" gives the purple series badge, any other value the blue movie badge.
 * Focus enlarges the card 15 % in drawing only and adds a 3 dp border and a top bar; isInMyList
 * adds a yellow star.
 */
@Composable
fun KidsContentCard(item: MovieCatalogItem, type: String, index: Int, isInMyList: Boolean, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val borderColor = KidsColors.cardColors[index % KidsColors.cardColors.size]
    Box(
        Modifier
            .width(140.dp)
            .aspectRatio(2f / 3f)
            .scale(if (isFocused) 1.15f else 1f)
            .clip(RoundedCornerShape(16.dp))
            .border(if (isFocused) 3.dp else 0.dp, if (isFocused) borderColor else Color.Transparent, RoundedCornerShape(16.dp))
            .focusable(interactionSource = interactionSource)
            .handleDPadEnter(onClick)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    ) {
        // The poster fills and crops to the card; the gradient box drawn next darkens its lower
        // part under the title.
        AsyncImage(model = item.poster, contentDescription = item.tituloLatino, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Box(
            Modifier.fillMaxSize().background(
                Brush.verticalGradient(
                    listOf(Color.Transparent, Color.Transparent, borderColor.copy(alpha = 0.2f), Color.Black.copy(alpha = 0.85f))
                )
            )
        )
        if (isFocused) {
            Box(
                Modifier.fillMaxWidth().height(4.dp).align(Alignment.TopCenter)
                    .background(Brush.horizontalGradient(listOf(borderColor, borderColor.copy(alpha = 0.3f))))
            )
        }
        Box(
            Modifier.align(Alignment.TopStart).padding(6.dp).clip(RoundedCornerShape(6.dp))
                .background((if (type == "serie") KidsColors.purple else KidsColors.blue).copy(alpha = 0.9f))
                .padding(horizontal = 6.dp, vertical = 2.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(if (type == "serie") Icons.Filled.Tv else Icons.Filled.Movie, contentDescription = null, modifier = Modifier.size(8.dp), tint = Color.White)
                Spacer(modifier = Modifier.width(2.dp))
                Text(text = if (type == "serie") "Serie" else "Peli", color = Color.White, fontSize = 7.sp, fontWeight = FontWeight.Bold)
            }
        }
        if (isInMyList) {
            Box(
                Modifier.align(Alignment.TopEnd).padding(6.dp).size(18.dp).background(KidsColors.yellow, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(10.dp), tint = Color.White)
            }
        }
        // isNullOrBlank lets Kotlin treat startYear as non-null inside this block; the chip sits
        // 28 dp above the bottom so it clears the title.
        if (!item.startYear.isNullOrBlank()) {
            Box(
                Modifier.align(Alignment.BottomEnd).padding(horizontal = 6.dp, vertical = 28.dp).clip(RoundedCornerShape(4.dp))
                    .background(borderColor.copy(alpha = 0.7f))
                    .padding(horizontal = 5.dp, vertical = 1.dp)
            ) {
                Text(text = item.startYear, color = Color.White, fontSize = 8.sp, fontWeight = FontWeight.Bold)
            }
        }
        // The title is limited to two lines with an ellipsis and turns extra bold on focus.
        Text(
            text = item.tituloLatino,
            modifier = Modifier.align(Alignment.BottomCenter).padding(horizontal = 8.dp, vertical = 8.dp),
            color = if (isFocused) Color.White else Color.White.copy(alpha = 0.9f),
            fontSize = 11.sp,
            fontWeight = if (isFocused) FontWeight.ExtraBold else FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * 170 × 130 dp channel card with a logo or a placeholder icon, a VIVO badge on every card, a play
 * badge on focus, the channel name and, when present, the epg_ahora text. Colour choice and focus
 * handling follow KidsContentCard, with a 12 % focus scale and a faint border when unfocused.
 */
@Composable
fun KidsLiveTvCard(item: KidsLiveTvItem, index: Int, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val borderColor = KidsColors.cardColors[index % KidsColors.cardColors.size]
    Box(
        Modifier
            .width(170.dp)
            .height(130.dp)
            .scale(if (isFocused) 1.12f else 1f)
            .clip(RoundedCornerShape(16.dp))
            .border(if (isFocused) 3.dp else 1.dp, if (isFocused) borderColor else borderColor.copy(alpha = 0.2f), RoundedCornerShape(16.dp))
            .background(Brush.verticalGradient(listOf(borderColor.copy(alpha = 0.12f), Color.Black.copy(alpha = 0.85f))))
            .focusable(interactionSource = interactionSource)
            .handleDPadEnter(onClick)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    ) {
        // A null or blank poster shows a tinted circle with the live-TV icon instead of loading an
        // image.
        if (!item.poster.isNullOrBlank()) {
            AsyncImage(
                model = item.poster,
                contentDescription = item.nombre,
                modifier = Modifier.align(Alignment.TopCenter).padding(top = 10.dp).size(48.dp).clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Fit
            )
        } else {
            Box(
                Modifier.align(Alignment.TopCenter).padding(top = 10.dp).size(48.dp).clip(CircleShape)
                    .background(borderColor.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.LiveTv, contentDescription = null, modifier = Modifier.size(24.dp), tint = borderColor)
            }
        }
        Row(
            Modifier.align(Alignment.TopEnd).padding(4.dp).clip(RoundedCornerShape(4.dp))
                .background(KidsColors.red)
                .padding(horizontal = 4.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Filled.FiberManualRecord, contentDescription = null, modifier = Modifier.size(6.dp), tint = Color.White)
            Spacer(modifier = Modifier.width(2.dp))
            Text(text = "VIVO", color = Color.White, fontSize = 7.sp, fontWeight = FontWeight.ExtraBold)
        }
        if (isFocused) {
            Box(
                Modifier.align(Alignment.TopStart).padding(4.dp).size(20.dp).background(borderColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(14.dp), tint = Color.White)
            }
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter).padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = item.nombre,
                color = if (isFocused) Color.White else Color.White.copy(alpha = 0.9f),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The epg_ahora line is skipped for null, blank or exactly "No Available"; any other
            // value shows on one line.
            if (!item.epg_ahora.isNullOrBlank() && item.epg_ahora != "No Available") {
                Spacer(modifier = Modifier.height(2.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(8.dp), tint = borderColor)
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(text = item.epg_ahora, color = borderColor.copy(alpha = 0.8f), fontSize = 8.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
            }
        }
    }
}

// ─── Logic Helpers ──────────────────────────────────────────────────

private fun toggleMyListEntry(model: HomeViewModel, content: ApiContent) {
    // Only forwards to the viewmodel; the cards' stars follow myList, not this call.
    model.toggleMyList(content)
}

/**
 * Builds the movie route player/<id>/<ms>?url=<encoded> from a position in seconds: 125 s becomes
 * 125000 in the route. The stream URL is form-encoded in UTF-8, so reserved characters become %XX
 * and spaces become "+". The selection is cleared before onNavigateToPlayer runs.
 */
private fun launchPlayer(
    onNavigateToPlayer: (String) -> Unit,
    content: ApiContent,
    clearSelectedContent: () -> Unit,
    streamUrl: String,
    savedTime: Long
) {
    val encoded = URLEncoder.encode(streamUrl, "UTF-8")
    clearSelectedContent()
    onNavigateToPlayer("player/${content.id}/${savedTime * 1000L}?url=$encoded")
}

/**
 * Builds the episode route with the position as given, with no scaling unlike launchPlayer, plus
 * type=serie and the season, episode and encoded episode name as query parameters. season and
 * episode are inserted exactly as given, without encoding.
 */
private fun playEpisode(
    onNavigateToPlayer: (String) -> Unit,
    content: ApiContent,
    clearSelectedContent: () -> Unit,
    streamUrl: String,
    savedTime: Long,
    season: String,
    episode: String,
    episodeName: String
) {
    val encoded = URLEncoder.encode(streamUrl, "UTF-8")
    clearSelectedContent()
    val encodedName = URLEncoder.encode(episodeName, "UTF-8")
    onNavigateToPlayer(
        "player/${content.id}/${savedTime}?url=$encoded&type=serie&season=$season&episode=$episode&epName=$encodedName"
    )
}

// ─── Entry points of the Java lambdas ──────────────────────────────────
// The Java lambda classes of this package (DeferredActionCallback, HomeKidsInvoker, ThreeArgCallback,
// KidsCatalogContentLambda, ...) call these statics under the names below. Each returns Unit as Any,
// which Java returns as Object; a composable one re-runs its composable (a restart lambda).

fun setSelectedOverlayMovie(state: MutableState<ApiContent?>, content: ApiContent?) {
    // Writing null closes the details overlay; any item opens the overlay for it, series or movie
    // as isSerie() decides.
    state.value = content
}

/**
 * Any KidsTab value switches the shown part on the next recomposition; MENU returns to the tiles.
 */
fun setCurrentTab(state: MutableState<KidsTab>, tab: KidsTab) {
    state.value = tab
}

/**
 * Renders KidsCatalogScreen with the same four arguments and returns Unit as Any.
 */
@Composable
fun restartKidsCatalogScreen(homeViewModel: HomeViewModel, onBack: () -> Unit, onNavigateToPlayer: (String) -> Unit, onPlayLiveTv: (String) -> Unit, changed: Int): Any {
    KidsCatalogScreen(homeViewModel, onBack, onNavigateToPlayer, onPlayLiveTv)
    return Unit
}

/**
 * Renders KidsContentCard with its arguments passed through unchanged.
 */
@Composable
fun renderContentCard(item: MovieCatalogItem, type: String, index: Int, isInMyList: Boolean, onClick: () -> Unit, changed: Int): Any {
    KidsContentCard(item, type, index, isInMyList, onClick)
    return Unit
}

/**
 * Renders KidsLiveTvCard with its arguments passed through unchanged.
 */
@Composable
fun renderLiveTvCard(item: KidsLiveTvItem, index: Int, onClick: () -> Unit, changed: Int): Any {
    KidsLiveTvCard(item, index, onClick)
    return Unit
}

/**
 * Renders KidsEmptyMessage under this name.
 */
@Composable
fun kidsIconLabel(message: String, icon: ImageVector, changed: Int): Any {
    KidsEmptyMessage(message, icon)
    return Unit
}

/**
 * Java sees this as handlePlayRequest. The lambda given to playEpisode nulls the holder, so the
 * overlay closes before navigation; ms goes into the route unchanged.
 */
@JvmName("handlePlayRequest")
fun kidsPlayEpisode(onNavigateToPlayer: (String) -> Unit, content: ApiContent, selected: MutableState<ApiContent?>, url: String, ms: Long, season: String, episode: String, episodeName: String): Any {
    playEpisode(onNavigateToPlayer, content, { selected.value = null }, url, ms, season, episode, episodeName)
    return Unit
}

/**
 * Movie counterpart: launchPlayer multiplies secs by 1000, so a value already in milliseconds
 * would be scaled a second time.
 */
fun kidsPlayMovie(onNavigateToPlayer: (String) -> Unit, content: ApiContent, selected: MutableState<ApiContent?>, url: String, secs: Long): Any {
    launchPlayer(onNavigateToPlayer, content, { selected.value = null }, url, secs)
    return Unit
}

/**
 * Forwards to toggleMyListEntry and changes no local state.
 */
fun kidsToggleMyList(model: HomeViewModel, content: ApiContent): Any {
    toggleMyListEntry(model, content)
    return Unit
}

/**
 * The three tab selectors differ only in the KidsTab they store; setCurrentTab does the same for
 * any tab.
 */
@JvmName("selectMoviesTab")
fun kidsSelectMoviesTab(tab: MutableState<KidsTab>): Any {
    tab.value = KidsTab.MOVIES
    return Unit
}

@JvmName("selectSeriesTab")
fun kidsSelectSeriesTab(tab: MutableState<KidsTab>): Any {
    tab.value = KidsTab.SERIES
    return Unit
}

@JvmName("selectLiveTvTab")
fun kidsSelectLiveTvTab(tab: MutableState<KidsTab>): Any {
    tab.value = KidsTab.LIVETV
    return Unit
}

/**
 * kidsDismissOverlay and kidsClearBeforePlay have the same body; Java reaches them as
 * clearSelectedContentFromState and clearSelectedContent.
 */
@JvmName("clearSelectedContentFromState")
fun kidsDismissOverlay(selected: MutableState<ApiContent?>): Any {
    selected.value = null
    return Unit
}

@JvmName("clearSelectedContent")
fun kidsClearBeforePlay(selected: MutableState<ApiContent?>): Any {
    selected.value = null
    return Unit
}

/** The BackHandler: the overlay closes first, then a tab returns to the menu, then the screen is left. */
@JvmName("onBackPressed")
fun kidsBack(onBack: () -> Unit, selected: MutableState<ApiContent?>, tab: MutableState<KidsTab>): Any {
    // Both holders are read when the press happens, so the check sees the current overlay and tab.
    if (selected.value != null) selected.value = null else if (tab.value != KidsTab.MENU) tab.value = KidsTab.MENU else onBack()
    return Unit
}

/**
 * kidsHeaderBackKey and kidsHeaderBackClick both just call onBack, as the header's handleDPadEnter
 * and clickable do.
 */
@JvmName("invokeBack")
fun kidsHeaderBackKey(onBack: () -> Unit): Any {
    onBack()
    return Unit
}

@JvmName("invokeOnClick")
fun kidsHeaderBackClick(onBack: () -> Unit): Any {
    onBack()
    return Unit
}

/** The movies tab's LazyColumn: header, the recent row when there is one, the count, rows of 15. */
@JvmName("buildMoviesSection")
fun kidsMoviesSection(recentMovies: List<MovieCatalogItem>, bounce: State<Float>, currentTab: MutableState<KidsTab>, myListIds: Set<String>, movieItems: MutableState<List<MovieCatalogItem>>, selected: MutableState<ApiContent?>, scope: LazyListScope): Any {
    // Adds the movies tab's items to scope under the same keys as the MOVIES branch of
    // KidsCatalogScreen, so both builders give the items the same identities. movieItems.value is
    // read when the list content is built, and its emptiness picks the message item or the rows.
    scope.item(key = "movies_header") { KidsHeaderContent(bounce, currentTab)(this) }
    if (recentMovies.isNotEmpty()) {
        // The recent title comes from the stored composable recentlySeenHeader, which the series
        // section uses too.
        scope.item(key = "recent_movies_title", content = ComposableSingletonsKidsCatalogScreenKt.recentlySeenHeader)
        scope.item(key = "recent_movies_row") { RecentMoviesRowContent(recentMovies, myListIds, selected)(this) }
    }
    scope.item(key = "all_movies_title") { AllMoviesHeaderContent(movieItems)(this) }
    if (movieItems.value.isEmpty()) {
        scope.item(key = "movies_empty", content = ComposableSingletonsKidsCatalogScreenKt.noMoviesMessage)
    } else {
        // Same chunking as the inline tab: row r holds items 15r through 15r + 14.
        movieItems.value.chunked(15).forEachIndexed { rowIndex, rowItems ->
            scope.item(key = "movies_row_$rowIndex") { MoviesChunkRow(rowItems, rowIndex, myListIds, selected)(this) }
        }
    }
    return Unit
}

@JvmName("buildSeriesSection")
fun kidsSeriesSection(recentSeries: List<MovieCatalogItem>, bounce: State<Float>, currentTab: MutableState<KidsTab>, myListIds: Set<String>, seriesItems: MutableState<List<MovieCatalogItem>>, selected: MutableState<ApiContent?>, scope: LazyListScope): Any {
    // Series counterpart of kidsMoviesSection with the series keys; seriesItems.value decides
    // between the empty message and rows of 15.
    scope.item(key = "series_header") { SeriesHeaderItem(bounce, currentTab)(this) }
    if (recentSeries.isNotEmpty()) {
        scope.item(key = "recent_series_title", content = ComposableSingletonsKidsCatalogScreenKt.recentlySeenHeader)
        scope.item(key = "recent_series_row") { RecentSeriesRow(recentSeries, myListIds, selected)(this) }
    }
    scope.item(key = "all_series_title") { SeriesCountHeader(seriesItems)(this) }
    if (seriesItems.value.isEmpty()) {
        scope.item(key = "series_empty", content = ComposableSingletonsKidsCatalogScreenKt.noSeriesMessage)
    } else {
        seriesItems.value.chunked(15).forEachIndexed { rowIndex, rowItems ->
            scope.item(key = "series_row_$rowIndex") { KidsSeriesRowContent(rowItems, rowIndex, myListIds, selected)(this) }
        }
    }
    return Unit
}

@JvmName("buildLiveTvSection")
fun kidsLiveTvSection(bounce: State<Float>, currentTab: MutableState<KidsTab>, liveTvItems: MutableState<List<KidsLiveTvItem>>, onPlayLiveTv: (String) -> Unit, scope: LazyListScope): Any {
    // Live TV adds only a header and a count item before its rows of 6, and the row content
    // receives onPlayLiveTv for its cards.
    scope.item(key = "livetv_header") { KidsLiveTvHeaderItem(bounce, currentTab)(this) }
    scope.item(key = "livetv_section_title") { KidsLiveTvSectionTitle(liveTvItems)(this) }
    if (liveTvItems.value.isEmpty()) {
        scope.item(key = "livetv_empty", content = ComposableSingletonsKidsCatalogScreenKt.noChannelsMessage)
    } else {
        liveTvItems.value.chunked(6).forEachIndexed { rowIndex, rowItems ->
            scope.item(key = "livetv_row_$rowIndex") { KidsLiveTvRowContent(rowItems, rowIndex, onPlayLiveTv)(this) }
        }
    }
    return Unit
}
