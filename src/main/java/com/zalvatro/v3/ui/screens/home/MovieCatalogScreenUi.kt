/*
 * Shows one subsection's catalogue and derives filtered views of it. MovieCatalogScreen takes the
 * catalogue from CatalogCache or starts loadCatalog. It then fills a LazyColumn with a header,
 * three filter tabs, and either one row per category or the YEAR/ABC results in chunks of
 * FILTERED_CHUNK_SIZE. A non-null selectedOverlayMovie draws a movie or series overlay on top.
 * CatalogCache, keyed by subsection.api, also keeps the column scroll state, the card focus
 * requesters and the last focused card key, which the screen uses to restore position and focus.
 * catalogItems, catalogYears, catalogLetters and filterCatalog depend only on the response passed
 * in.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.gson.Gson
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.MovieCatalogItem
import com.zalvatro.v3.data.model.MovieCatalogResponse
import com.zalvatro.v3.data.model.Subsection
import com.zalvatro.v3.viewmodel.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Cards per row when the catalogue is filtered by year or letter (FilteredChunkRow). */
internal const val FILTERED_CHUNK_SIZE = 15

/**
 * Catálogo de una subsección: cabecera, filtros (categorías, año, A-Z) y filas de tarjetas.
 * The catalogue comes from CatalogCache when this subsection was loaded before.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MovieCatalogScreen(
    subsection: Subsection,
    homeViewModel: HomeViewModel,
    onBack: () -> Unit,
    onNavigateToPlayer: (String) -> Unit
) {
    // Keyed on subsection.api, so a different subsection gets new state seeded from the cache. A
    // cache miss leaves null, which shows the spinner until the load finishes.
    val catalog = remember(subsection.api) { mutableStateOf(CatalogCache.get(subsection.api)) }
    val scope = rememberCoroutineScope()
    // The filter and its sub-choices live only in this composition, not in CatalogCache. Each
    // entry into the screen therefore starts on Categorías with nothing picked.
    val filter = remember { mutableStateOf(CatalogFilter.CATEGORY) }
    val selectedYear = remember { mutableStateOf<String?>(null) }
    val selectedLetter = remember { mutableStateOf<String?>(null) }
    val selectedOverlayMovie = remember { mutableStateOf<ApiContent?>(null) }
    val myList by homeViewModel.myList.collectAsState()
    // Rebuilt only when myList changes. It gives set lookups of ids for the cards' stars and the
    // overlays' My List state.
    val myListIds = remember(myList) { myList.map { it.id }.toSet() }

    LaunchedEffect(subsection.api) {
        // Loads only on a cache miss; a cached catalogue is shown as it is and not refreshed.
        if (catalog.value == null) CatalogReloadAction(catalog, scope, subsection, 0).invoke()
    }
    // Focus returns to the last card opened in this subsection once its row is laid out.
    LaunchedEffect(catalog.value, selectedOverlayMovie.value) {
        // This effect also restarts when the overlay closes and its value turns null, so focus
        // goes back to the card that was last focused.
        val key = CatalogCache.getLastFocused(subsection.api)
        if (catalog.value != null && selectedOverlayMovie.value == null && key != null) {
            // The short wait gives the lazy rows a frame to compose the card. runCatching absorbs
            // the exception requestFocus throws when the requester is not attached, for example
            // when the card lies outside the composed range.
            delay(100)
            runCatching { CatalogCache.getFocusRequester(subsection.api, key).requestFocus() }
        }
    }
    // Back closes an open overlay first; only with no overlay does it leave the screen.
    BackHandler { if (selectedOverlayMovie.value != null) selectedOverlayMovie.value = null else onBack() }

    // Read once, so every branch below works on the same response during this composition.
    val data = catalog.value
    Box(Modifier.fillMaxSize().background(Color(0xFF050B14))) {
        // The column's scroll state comes from CatalogCache per subsection, so the position
        // survives leaving and returning.
        LazyColumn(
            state = CatalogCache.getScrollState(subsection.api),
            modifier = Modifier.fillMaxSize().padding(horizontal = 40.dp),
            contentPadding = PaddingValues(top = 24.dp, bottom = 40.dp)
        ) {
            item { SubsectionHeaderContent(onBack, subsection)(this) }
            item {
                Row(Modifier.padding(bottom = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Each tab shows as selected from filter.value alone. The click objects are
                    // cast to () -> Unit, which checks only that they are zero-argument functions.
                    CatalogFilterChip(
                        "Categorías", Icons.Filled.Category, filter.value == CatalogFilter.CATEGORY,
                        onClick = HomeActionInvoker(filter, selectedYear, selectedLetter, 0) as () -> Unit
                    )
                    CatalogFilterChip(
                        "Año", Icons.Filled.CalendarToday, filter.value == CatalogFilter.YEAR,
                        onClick = HomeActionThunk(filter, selectedLetter, 0) as () -> Unit
                    )
                    CatalogFilterChip(
                        "A-Z", Icons.Filled.SortByAlpha, filter.value == CatalogFilter.ABC,
                        onClick = HomeActionThunk(filter, selectedYear, 1) as () -> Unit
                    )
                }
            }
            // A failed load sets an empty response rather than null, so a failure also ends the
            // spinner.
            if (data == null) {
                item {
                    Box(Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = Color.White)
                    }
                }
            } else if (filter.value == CatalogFilter.CATEGORY) {
                val categories = data.categorias
                // Keys join the index and the category cve, so index 0 and cve "12" give
                // "cat_0_12". A cve repeated across categories still yields distinct keys.
                items(categories.size, key = { i -> categoryItemKey(i, categories[i]) }) { i ->
                    CategoryItem(categories, i, subsection, myListIds, selectedOverlayMovie)
                }
            } else {
                if (filter.value == CatalogFilter.YEAR) {
                    item {
                        LazyRow(
                            contentPadding = PaddingValues(bottom = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            content = HomeSectionFunction(selectedYear, 0, catalogYears(data)) as LazyListScope.() -> Unit
                        )
                    }
                } else {
                    item { LetterRowItem(catalogLetters(data), selectedLetter) }
                }
                // The filtered list is cut into rows of 15, so 32 results make rows of 15, 15 and
                // 2. Keys "chunk_<i>" depend only on position, so a row keeps its key when a new
                // year or letter changes its content.
                val chunks = filterCatalog(data, filter.value, selectedYear.value, selectedLetter.value)
                    .chunked(FILTERED_CHUNK_SIZE)
                if (chunks.isEmpty()) {
                    // When the chosen year or letter matches nothing, a single message item is
                    // shown instead of rows.
                    item(content = ComposableSingletonsMovieCatalogScreenKt.noResultsMessage)
                } else {
                    items(chunks.size, key = { "chunk_$it" }) { i ->
                        FilteredChunkRow(chunks[i], i, subsection, myListIds, selectedOverlayMovie)
                    }
                }
            }
        }

        // Drawn after the LazyColumn in the same Box, so the overlay covers the catalogue.
        selectedOverlayMovie.value?.let { movie ->
            val progress = homeViewModel.getMovieProgress(movie.id)
            if (movie.isSerie()) {
                SeriesDetailsOverlay(
                    movie, movie.id in myListIds, progress, homeViewModel,
                    { selectedOverlayMovie.value = null },
                    ContentSelectAction(onNavigateToPlayer, movie, selectedOverlayMovie, 2) as (String, Long, String, String, String) -> Unit,
                    HomeContentAction(homeViewModel, movie, 4) as () -> Unit
                )
            } else {
                // The movie overlay takes whole seconds: 125000 ms of progress gives 125, and no
                // progress gives 0.
                MovieDetailsOverlay(
                    movie, movie.id in myListIds, progress?.progressMs?.div(1000)?.toInt() ?: 0,
                    { selectedOverlayMovie.value = null },
                    ContentKeyedLambda(onNavigateToPlayer, movie, selectedOverlayMovie, 2) as (String, Long) -> Unit,
                    HomeContentAction(homeViewModel, movie, 5) as () -> Unit
                )
            }
        }
    }
}

/**
 * Loads the subsection's catalogue into [catalog] and CatalogCache. A failed load leaves an empty
 * catalogue (the empty state shows), which is not cached, so the next visit tries again.
 */
internal fun loadCatalog(catalog: MutableState<MovieCatalogResponse?>, scope: CoroutineScope, subsection: Subsection) {
    // Launched in the composition's scope, so leaving the screen cancels a load in flight. The
    // fetch runs on Dispatchers.IO, and parsing runs after it returns on the scope's own
    // dispatcher. The cache is written only inside the try, after a parse that did not throw.
    scope.launch {
        catalog.value = try {
            val json = withContext(Dispatchers.IO) { fetchSubsectionJson(subsection) }
            Gson().fromJson(json, MovieCatalogResponse::class.java).also { CatalogCache.put(subsection.api, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            // This fallback response goes only to the state, never to CatalogCache.
            MovieCatalogResponse()
        }
    }
}

/** Every item of the catalogue once (the first of equal cves), in category order. */
internal fun catalogItems(catalog: MovieCatalogResponse): List<MovieCatalogItem> =
    catalog.categorias.flatMap { it.contenido }.distinctBy { it.cve }

/** The years the catalogue holds, newest first. */
internal fun catalogYears(catalog: MovieCatalogResponse): List<String> =
    catalogItems(catalog).map { it.startYear }.filter { it.isNotEmpty() }.distinct().sortedDescending()

/** The first letters of the catalogue's titles, in alphabetical order. */
internal fun catalogLetters(catalog: MovieCatalogResponse): List<String> =
    catalogItems(catalog).mapNotNull { it.tituloLatino.trim().firstOrNull()?.uppercase() }.distinct().sorted()

/**
 * The items a YEAR or ABC filter shows: those of the selected year (newest first without one), or
 * those whose title starts with the selected letter (A-Z without one).
 */
internal fun filterCatalog(
    catalog: MovieCatalogResponse,
    filter: CatalogFilter,
    year: String?,
    letter: String?
): List<MovieCatalogItem> {
    // Items are deduplicated by cve first, so an item listed in several categories counts once in
    // every filter.
    val items = catalogItems(catalog)
    return when (filter) {
        // Years compare as strings, which orders four-digit years correctly and puts empty years
        // last. The sort is stable, so equal years keep category order. With no year picked, every
        // item is shown.
        CatalogFilter.YEAR -> items.filter { year == null || it.startYear == year }.sortedByDescending { it.startYear }
        // The trimmed title must start with the letter in either case. Results are sorted by the
        // trimmed, lowercased title.
        CatalogFilter.ABC -> items.filter { letter == null || it.tituloLatino.trim().startsWith(letter, ignoreCase = true) }
            .sortedBy { it.tituloLatino.trim().lowercase() }
        // CATEGORY returns the deduplicated items unfiltered; the screen draws that mode through
        // its category rows instead.
        CatalogFilter.CATEGORY -> items
    }
}

/** One category: its name and a row of cards whose scroll position CatalogCache keeps. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun CatalogCategoryRow(
    name: String,
    categoryIndex: Int,
    items: List<MovieCatalogItem>,
    type: String,
    myListIds: Set<String>,
    subsectionApi: String,
    rowState: LazyListState,
    onItemClick: (MovieCatalogItem) -> Unit
) {
    Column(Modifier.padding(bottom = 20.dp)) {
        Text(name, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        // rowState comes from the caller, so the horizontal position can outlive this composable.
        // Keys are built from categoryIndex and each item through the lambda objects, and they
        // must stay unique within the row.
        LazyRow(state = rowState, horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            items(
                items.size,
                key = CatalogRowKeyLambda(CatalogItemIndexLambda(categoryIndex, 3) as (Int, MovieCatalogItem) -> Any?, items) as (Int) -> Any,
                contentType = CatalogRowItemPlaceholder(items)
            ) { i ->
                CatalogCategoryRowItem(items, categoryIndex, type, myListIds, subsectionApi, onItemClick)(this, i)
            }
        }
    }
}

/** Poster card of a catalogue item; the star marks an item of My List. */
@Composable
internal fun CatalogMovieCard(
    item: MovieCatalogItem,
    type: String,
    isInMyList: Boolean,
    focusRequester: FocusRequester,
    onClick: () -> Unit
) {
    // One interaction source is shared by focusable and clickable, so its focus state drives the
    // scale, the border and the title colour.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    Column(Modifier.width(130.dp)) {
        // The scale applies at draw time, so the focused card grows 8% without moving its
        // neighbours, and the border is 0 dp when unfocused. focusRequester sits before focusable
        // so the requester targets this card's focus node.
        Box(
            Modifier.fillMaxWidth().aspectRatio(2f / 3f).scale(if (isFocused) 1.08f else 1f)
                .clip(RoundedCornerShape(10.dp))
                .border(if (isFocused) 3.dp else 0.dp, if (isFocused) Color.White else Color.Transparent, RoundedCornerShape(10.dp))
                .focusRequester(focusRequester)
                .focusable(interactionSource = interactionSource)
                .handleDPadEnter(onClick)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
        ) {
            AsyncImage(model = item.poster, contentDescription = item.tituloLatino, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // A blank item type falls back to the row's type.
            TypeBadge(item.type.ifBlank { type }, Modifier.align(Alignment.TopStart).padding(4.dp))
            if (isInMyList) {
                Box(
                    Modifier.align(Alignment.TopEnd).padding(6.dp).size(18.dp).background(Color(0xFFFFC107), CircleShape),
                    contentAlignment = Alignment.Center
                ) { Icon(Icons.Filled.Star, contentDescription = "En Mi Lista", modifier = Modifier.size(11.dp), tint = Color.Black) }
            }
        }
        Spacer(Modifier.height(6.dp))
        // Long titles end in an ellipsis on one line. The year is shown as given, which is empty
        // when the item has none.
        Text(item.tituloLatino, color = if (isFocused) Color.White else Color.LightGray, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(item.startYear, color = Color.Gray, fontSize = 10.sp)
    }
}

/** A filter tab (categories, year, A-Z): filled when selected, outlined when focused. */
@Composable
internal fun CatalogFilterChip(
    label: String,
    icon: ImageVector,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // clip comes before background so the fill is rounded, and padding comes last so it sits
    // inside the border.
    Row(
        modifier.clip(RoundedCornerShape(20.dp))
            .background(if (selected) Color(0xFF1565C0) else Color.White.copy(alpha = 0.1f))
            .border(2.dp, if (isFocused) Color.White else Color.Transparent, RoundedCornerShape(20.dp))
            .focusable(interactionSource = interactionSource)
            .handleDPadEnter(onClick)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.White)
        Spacer(Modifier.width(6.dp))
        Text(label, color = Color.White, fontSize = 14.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
    }
}

/** A year or letter choice under the filter tabs. */
@Composable
internal fun SubFilterChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // A selected chip is solid white with black text. Otherwise, focus only raises the fill's
    // alpha from 0.08 to 0.3.
    Box(
        Modifier.clip(RoundedCornerShape(8.dp))
            .background(if (selected) Color.White else Color.White.copy(alpha = if (isFocused) 0.3f else 0.08f))
            .focusable(interactionSource = interactionSource)
            .handleDPadEnter(onClick)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Text(label, color = if (selected) Color.Black else Color.White, fontSize = 13.sp)
    }
}
