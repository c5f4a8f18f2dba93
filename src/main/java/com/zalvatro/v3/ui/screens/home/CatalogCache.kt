package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import com.zalvatro.v3.data.model.MovieCatalogResponse

/**
 * Caché de datos de catálogo a nivel singleton.
 */
object CatalogCache {
    // Une API → catálogo completo (categorías con películas)
    private val cache = mutableMapOf<String, MovieCatalogResponse>()

    // Une API → último key de ítem enfocado
    private val lastFocusedItem = mutableMapOf<String, String>()

    // Une API → scroll state vertical del LazyColumn
    private val scrollStates = mutableMapOf<String, LazyListState>()

    // Une "api_rowKey" → scroll state horizontal de cada fila
    private val rowScrollStates = mutableMapOf<String, LazyListState>()

    // Une API → (key de ítem → FocusRequester)
    private val focusRequesters = mutableMapOf<String, MutableMap<String, FocusRequester>>()

    /**
     * Returns null when nothing has been put for this api; entries are never removed here.
     */
    fun get(api: String): MovieCatalogResponse? = cache[api]

    fun put(api: String, data: MovieCatalogResponse) { cache[api] = data }

    /**
     * Exposes the backing map itself rather than a copy, so later puts show through it.
     */
    val allCached: Map<String, MovieCatalogResponse> get() = cache

    fun getLastFocused(api: String): String? = lastFocusedItem[api]

    /**
     * Extrae el índice del último ítem enfocado desde la key guardada.
     * La key se separa por "_" y el tercer segmento es el índice.
     * Retorna null si no hay ítem guardado o la key no tiene formato esperado.
     */
    fun getLastFocusedItemIndex(api: String): Int? {
        val key = lastFocusedItem[api] ?: return null
        // The third "_"-separated segment is read as the index, e.g. "row_4_12" gives 12. Fewer
        // than three segments, or a non-numeric third segment, gives null.
        val parts = key.split("_")
        return if (parts.size >= 3) {
            try {
                parts[2].toInt()
            } catch (e: Exception) {
                null
            }
        } else null
    }

    fun setLastFocused(api: String, itemKey: String) { lastFocusedItem[api] = itemKey }

    /**
     * Created once per api at position 0 and reused afterwards, so vertical scroll survives
     * leaving and re-entering the screen.
     */
    fun getScrollState(api: String): LazyListState =
        scrollStates.getOrPut(api) { LazyListState(0, 0) }

    /** Scroll horizontal compartido por clave de fila. */
    fun getRowScrollState(api: String, rowKey: String): LazyListState {
        // The same api and rowKey always map to the same state, keeping each row's horizontal
        // position.
        val key = "${api}_${rowKey}"
        return rowScrollStates.getOrPut(key) { LazyListState(0, 0) }
    }

    /** FocusRequester persistente por API e ítem. */
    fun getFocusRequester(api: String, key: String): FocusRequester {
        val perApi = focusRequesters.getOrPut(api) { mutableMapOf() }
        // Repeated calls return the same instance for an api and key, so focus can be requested on
        // an item again later.
        return perApi.getOrPut(key) { FocusRequester() }
    }
}
