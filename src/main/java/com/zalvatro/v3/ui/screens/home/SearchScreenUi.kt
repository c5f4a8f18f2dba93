package com.zalvatro.v3.ui.screens.home

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.app.Activity
import android.speech.RecognizerIntent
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.gson.Gson
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.viewmodel.HomeViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.URLEncoder

/** Keys of the on-screen keyboard, seven a row. */
internal val SEARCH_KEY_ROWS = "ABCDEFGHIJKLMNÑOPQRSTUVWXYZ1234567890".map { it.toString() }.chunked(7)

/**
 * Búsqueda: teclado en pantalla y voz a la izquierda, resultados (series y luego películas) a la
 * derecha. A result opens the details overlay; Back closes it first.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SearchScreen(
    homeViewModel: HomeViewModel,
    onBack: () -> Unit,
    onNavigateToPlayer: (String) -> Unit
) {
    val query = remember { mutableStateOf("") }
    val isSearching = remember { mutableStateOf(false) }
    val searchJob = remember { mutableStateOf<Job?>(null) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val results = remember { mutableStateOf<List<SearchResult>>(emptyList()) }
    val isListening = remember { mutableStateOf(false) }
    val selectedOverlayMovie = remember { mutableStateOf<ApiContent?>(null) }
    val scope = rememberCoroutineScope()
    val myList by homeViewModel.myList.collectAsState()

    // The recognizer's first text becomes the query and is searched.
    val voiceLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        isListening.value = false
        val spoken = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        if (result.resultCode == Activity.RESULT_OK && !spoken.isNullOrBlank()) {
            query.value = spoken
            performSearch(query, scope, isSearching, searchJob, errorMessage, results)
        }
    }
    val onKey = HomeStateLambda(query, scope, isSearching, searchJob, errorMessage, results) as (String) -> Unit
    BackHandler { SubsectionAction(onBack, selectedOverlayMovie, 1).invoke() }

    Box(Modifier.fillMaxSize().background(SearchColors.backgroundGradient)) {
        Row(Modifier.fillMaxSize()) {
            Column(Modifier.width(360.dp).fillMaxHeight().background(SearchColors.keyboardBg).padding(20.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    SearchIconButton(Icons.AutoMirrored.Filled.ArrowBack, "Volver", Color.White, onBack)
                    Spacer(Modifier.width(12.dp))
                    Text("Buscar", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                    SearchIconButton(
                        Icons.Filled.Mic, "Búsqueda por voz",
                        if (isListening.value) Color(0xFFEF5350) else SearchColors.accentLight,
                        SearchActionThunk(voiceLauncher, isListening, 1) as () -> Unit
                    )
                }
                Spacer(Modifier.height(16.dp))
                Box(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(SearchColors.keyDefault)
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                ) {
                    Text(
                        query.value.ifEmpty { if (isListening.value) "Escuchando..." else "Escribe un título" },
                        color = if (query.value.isEmpty()) Color.White.copy(alpha = 0.4f) else Color.White,
                        fontSize = 18.sp, maxLines = 1, overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(Modifier.height(16.dp))
                for (row in SEARCH_KEY_ROWS) {
                    Row(Modifier.fillMaxWidth().padding(bottom = 6.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        for (key in row) SearchKey(key, Modifier.weight(1f), SubsectionAction(onKey, key, 2) as () -> Unit)
                    }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    SearchKey("Espacio", Modifier.weight(1f), SearchScreenAction(query, scope, isSearching, searchJob, errorMessage, results, 1) as () -> Unit)
                    SearchKey("Borrar", Modifier.weight(1f), SearchScreenAction(query, scope, isSearching, searchJob, errorMessage, results, 0) as () -> Unit)
                    SearchKey("Limpiar", Modifier.weight(1f), HomeActionInvoker(query, searchJob, results, 1) as () -> Unit)
                }
            }
            val (series, movies) = splitSearchResults(results.value)
            LazyColumn(Modifier.weight(1f).fillMaxHeight(), contentPadding = PaddingValues(vertical = 24.dp)) {
                val message = when {
                    isSearching.value -> "Buscando..."
                    errorMessage.value != null -> errorMessage.value
                    query.value.isBlank() -> "Busca películas y series por su título"
                    results.value.isEmpty() -> "No se encontraron resultados para \"${query.value.trim()}\""
                    else -> null
                }
                if (message != null) {
                    item {
                        Box(Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                            Text(message, color = Color.White.copy(alpha = 0.5f), fontSize = 16.sp)
                        }
                    }
                } else {
                    SeasonSelectionHandler(series, movies, selectedOverlayMovie, 1).invoke(this)
                }
            }
        }

        selectedOverlayMovie.value?.let { movie ->
            val progress = homeViewModel.getMovieProgress(movie.id)
            val inList = myList.any { it.id == movie.id }
            if (movie.isSerie()) {
                SeriesDetailsOverlay(
                    movie, inList, progress, homeViewModel,
                    DeferredActionCallback(selectedOverlayMovie, 16) as () -> Unit,
                    ContentSelectAction(onNavigateToPlayer, movie, selectedOverlayMovie, 4) as (String, Long, String, String, String) -> Unit,
                    HomeContentAction(homeViewModel, movie, 8) as () -> Unit
                )
            } else {
                MovieDetailsOverlay(
                    movie, inList, progress?.progressMs?.div(1000)?.toInt() ?: 0,
                    DeferredActionCallback(selectedOverlayMovie, 17) as () -> Unit,
                    ContentKeyedLambda(onNavigateToPlayer, movie, selectedOverlayMovie, 4) as (String, Long) -> Unit,
                    HomeContentAction(homeViewModel, movie, 9) as () -> Unit
                )
            }
        }
    }
}

/**
 * Searches the server for [query] (trimmed; a blank query clears the results). A newer search
 * cancels the one running, so only the last query's results show.
 */
internal fun performSearch(
    query: MutableState<String>,
    scope: CoroutineScope,
    isSearching: MutableState<Boolean>,
    searchJob: MutableState<Job?>,
    errorMessage: MutableState<String?>,
    results: MutableState<List<SearchResult>>
) {
    searchJob.value?.cancel()
    errorMessage.value = null
    val text = query.value.trim()
    if (text.isEmpty()) {
        searchJob.value = null
        isSearching.value = false
        results.value = emptyList()
        return
    }
    isSearching.value = true
    // Started only once it is recorded as the running search, which its end compares against.
    val job = scope.launch(start = CoroutineStart.LAZY) {
        try {
            val json = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                fetchSearchJson(URLEncoder.encode(text, "UTF-8"))
            }
            results.value = Gson().fromJson(json, SearchResponse::class.java).results
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            results.value = emptyList()
            errorMessage.value = "No se pudo completar la búsqueda"
        } finally {
            if (searchJob.value == null || searchJob.value === coroutineContext[Job]) isSearching.value = false
        }
    }
    searchJob.value = job
    job.start()
}

/** Results split into (series, movies): a result is a series when its type says so. */
internal fun splitSearchResults(results: List<SearchResult>): Pair<ArrayList<SearchResult>, ArrayList<SearchResult>> {
    val series = ArrayList<SearchResult>()
    val movies = ArrayList<SearchResult>()
    for (r in results) if (r.toApiContent().isSerie()) series.add(r) else movies.add(r)
    return series to movies
}

/** A key of the on-screen keyboard. */
@Composable
internal fun SearchKey(label: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    Box(
        modifier.height(40.dp).clip(RoundedCornerShape(6.dp))
            .background(if (isFocused) SearchColors.keyFocused else SearchColors.keyDefault)
            .focusable(interactionSource = interactionSource)
            .handleDPadEnter(onClick)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(label, color = SearchColors.keyText, fontSize = if (label.length > 1) 12.sp else 16.sp, fontWeight = FontWeight.Medium)
    }
}

@Composable
private fun SearchIconButton(icon: androidx.compose.ui.graphics.vector.ImageVector, description: String, tint: Color, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    Box(
        Modifier.size(40.dp).clip(CircleShape).background(if (isFocused) Color.White else Color.White.copy(alpha = 0.1f))
            .focusable(interactionSource = interactionSource)
            .handleDPadEnter(onClick)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, contentDescription = description, modifier = Modifier.size(22.dp), tint = if (isFocused) Color.Black else tint)
    }
}

/** A result's poster card, with its year under the title. */
@Composable
internal fun SearchResultCard(result: SearchResult, index: Int, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    Column(Modifier.width(130.dp)) {
        Box(
            Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(10.dp))
                .border(if (isFocused) 3.dp else 0.dp, if (isFocused) Color.White else Color.Transparent, RoundedCornerShape(10.dp))
                .focusable(interactionSource = interactionSource)
                .handleDPadEnter(onClick)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
        ) {
            AsyncImage(model = result.poster, contentDescription = result.title, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        Spacer(Modifier.height(6.dp))
        Text(result.title, color = if (isFocused) Color.White else Color.LightGray, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(result.release_year?.toString() ?: "", color = Color.Gray, fontSize = 10.sp)
    }
}

/** Title of a result section with its count. */
@Composable
internal fun SearchSectionTitle(title: String, count: Int, color: Color) {
    Row(Modifier.padding(start = 16.dp, top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(width = 4.dp, height = 20.dp).background(color))
        Spacer(Modifier.width(8.dp))
        Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(8.dp))
        Text(count.toString(), color = color, fontSize = 14.sp)
    }
}
