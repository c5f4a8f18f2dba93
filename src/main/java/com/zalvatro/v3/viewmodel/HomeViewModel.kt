/*
 * Holds the home screen's catalog state, the active user session, and each profile's saved list
 * and continue-watching entries, all exposed as read-only StateFlows. setUserSession must run
 * before the list methods mean anything, because every cache read and write uses the profileId of
 * the session held at call time. Each change to the saved list or watch progress is written to the
 * local cache first, and the matching flow is then reloaded, so the flows mirror the cache.
 * updateState merges catalog data from outside, and loadSeriesEpisodes fetches episodes over the
 * network on the IO dispatcher.
 */
package com.zalvatro.v3.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.zalvatro.v3.data.local.MyListCache
import com.zalvatro.v3.data.local.WatchProgress
import com.zalvatro.v3.data.local.WatchProgressCache
import com.zalvatro.v3.data.model.ApiCategory
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.EpisodeResponse
import com.zalvatro.v3.data.model.SeasonGroup
import com.zalvatro.v3.data.network.ApiConstants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import com.google.gson.Gson

import androidx.compose.foundation.lazy.LazyListState

import java.net.URL
import java.net.URLEncoder

// ════════════════════════════════════════════════════════════════════════════
// HOME VIEW MODEL
// Gestiona sesión, catálogo, Mi Lista y Seguir Viendo.
// Lee/escribe por profileId para separar datos de cada perfil.
// ════════════════════════════════════════════════════════════════════════════
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Both caches are keyed by profile, so switching the session switches which stored data these
     * objects return.
     */
    private val myListCache = MyListCache(application)
    private val watchProgressCache = WatchProgressCache(application)

    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    private val _userSession = MutableStateFlow(UserSession())
    val userSession: StateFlow<UserSession> = _userSession.asStateFlow()

    private val _myList = MutableStateFlow<List<ApiContent>>(emptyList())
    val myList: StateFlow<List<ApiContent>> = _myList.asStateFlow()

    private val _continueWatching = MutableStateFlow<List<WatchProgress>>(emptyList())
    val continueWatching: StateFlow<List<WatchProgress>> = _continueWatching.asStateFlow()

    // Estados persistentes del scroll para la sesión
    val mainListState = LazyListState(0, 0)
    /**
     * Keyed by category index; getOrPut builds a state at the top on first request and returns
     * that same instance afterwards, so scroll position survives while this view model lives.
     */
    private val categoryScrollStates = mutableMapOf<Int, LazyListState>()
    var lastFocusedMovieId: String? = null

    fun getCategoryScrollState(categoryIndex: Int): LazyListState {
        return categoryScrollStates.getOrPut(categoryIndex) { LazyListState(0, 0) }
    }

    /**
     * The session is assigned before the two loads because both read profileId from _userSession.
     */
    fun setUserSession(session: UserSession) {
        _userSession.value = session
        loadMyList()
        loadContinueWatching()
    }

    fun updateState(
        sections: List<com.zalvatro.v3.data.model.Section>? = null,
        featuredContents: List<ApiContent>? = null,
        homeCategories: List<ApiCategory>? = null
    ) {
        // A null argument keeps the current value, so a caller can replace one list alone;
        // isLoaded becomes true on every call, even when all three arguments are null.
        _uiState.value = _uiState.value.copy(
            sections = sections ?: _uiState.value.sections,
            featuredContents = featuredContents ?: _uiState.value.featuredContents,
            homeCategories = homeCategories ?: _uiState.value.homeCategories,
            isLoaded = true
        )
    }

    // ── Mi Lista (filtrada por perfil) ───────────────────────────────────
    private fun loadMyList() {
        val profileId = _userSession.value.profileId
        _myList.value = myListCache.getMyList(profileId)
    }

    fun isInMyList(movieId: String): Boolean {
        // Checks the in-memory list from the last load rather than the cache itself.
        return _myList.value.any { it.id == movieId }
    }

    fun toggleMyList(movie: ApiContent) {
        val profileId = _userSession.value.profileId
        myListCache.toggleMyList(profileId, movie)
        // Reloading after the toggle is what makes the myList flow show the change.
        loadMyList()
    }

    // ── Seguir Viendo (filtrado por perfil) ──────────────────────────────
    fun loadContinueWatching() {
        val profileId = _userSession.value.profileId
        _continueWatching.value = watchProgressCache.getProgress(profileId)
    }

    /**
     * Guarda el progreso usando el perfil actual.
     * LEE duracion desde la API (via parámetro movie.duracion).
     */
    fun saveWatchProgress(
        movie: ApiContent,
        positionMs: Long,
        durationMs: Long,
        season: String? = null,
        episode: String? = null,
        episodeTitle: String? = null,
        videoUrl: String? = null
    ) {
        // Also prevents division by zero in progressPercent below.
        if (durationMs <= 0) return
        val profileId = _userSession.value.profileId
        // progressPercent is truncated, for example 30000 ms of 120000 ms gives 25. videoUrl falls
        // back to movie.url_video, while embeddedVideoUrl keeps the raw argument, which may be
        // null.
        val progress = WatchProgress(
            movieId = movie.id,
            movieName = movie.titulo,
            type = movie.type,
            imageUrl = movie.poster,
            fondo = movie.fondo,
            sinopsis = movie.sinopsis,
            anio = movie.anio,
            clasif = movie.clasif,
            duracion = movie.duracion,
            genero = movie.genero,
            videoUrl = videoUrl ?: movie.url_video,
            imdbId = movie.imdbId,
            progressMs = positionMs,
            durationMs = durationMs,
            progressPercent = ((positionMs.toFloat() / durationMs) * 100).toInt(),
            timestamp = System.currentTimeMillis(),
            season = season,
            episode = episode,
            episodeTitle = episodeTitle,
            embeddedVideoUrl = videoUrl
        )
        watchProgressCache.saveProgress(profileId, progress)
        loadContinueWatching()
    }

    fun getMovieProgress(movieId: String): WatchProgress? {
        val profileId = _userSession.value.profileId
        // Reads the cache directly instead of the continueWatching flow, so it does not depend on
        // the last reload.
        return watchProgressCache.getProgressForMovie(profileId, movieId)
    }

    fun removeWatchProgress(movieId: String) {
        val profileId = _userSession.value.profileId
        watchProgressCache.removeProgress(profileId, movieId)
        loadContinueWatching()
    }

    /**
     * Carga episodios de una serie llamando a temporada.php
     * Retorna lista de SeasonGroup ordenadas por número de temporada.
     */
    suspend fun loadSeriesEpisodes(serieId: String): List<SeasonGroup> = withContext(Dispatchers.IO) {
        try {
            // The series id is URL-encoded so that reserved characters cannot change the query.
            val urlString = ApiConstants.BASE_URL + "temporada.php?cve_serie=" + URLEncoder.encode(serieId, "UTF-8")
            // readText blocks until the whole response arrives, which is why the block runs on
            // Dispatchers.IO.
            val jsonStr = URL(urlString).readText()
            val response = Gson().fromJson(jsonStr, EpisodeResponse::class.java)
            // After this guard, episodes with no temporada are grouped as season "1". Groups are
            // sorted numerically with non-numeric numbers treated as 0, so "10", "2", "1" come out
            // as 1, 2, 10 instead of string order.
            if (response.status != 1 || response.data.isEmpty()) return@withContext emptyList()
            // Agrupar por temporada
            response.data
                .groupBy { it.temporada ?: "1" }
                .map { (temporada, episodios) -> SeasonGroup(temporada, episodios) }
                .sortedBy { it.seasonNumber.toIntOrNull() ?: 0 }
        } catch (e: Exception) {
            // Any network or parsing failure ends here and yields an empty list, the same result
            // as a series with no episodes.
            e.printStackTrace()
            emptyList()
        }
    }
}
