/*
 * Backs the live TV screen by loading channel categories, managing per-profile favorites and
 * resolving stream URLs. loadChannels fetches channel JSON on the IO dispatcher and publishes a
 * loading, categories or error state through uiState. Favorites live in a local cache under
 * favoritesKey, which loadFavorites sets, so it must run before toggleFavorite.
 * categoriesWithFavorites puts the favorites in front of the loaded categories as one extra
 * category. getSecureStreamUrl posts a channel key and device id to the backend and returns the
 * resolved stream URL or null.
 */
package com.zalvatro.v3.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import com.zalvatro.v3.data.local.LiveTVFavoritesCache
import com.zalvatro.v3.data.model.Channel
import com.zalvatro.v3.data.model.ChannelsResponse
import com.zalvatro.v3.data.network.ApiConstants

import java.net.URL

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LiveTVViewModel(application: Application) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(LiveTVUiState())
    val uiState: StateFlow<LiveTVUiState> = _uiState.asStateFlow()

    private val favoritesCache = LiveTVFavoritesCache(application)
    /**
     * Set by loadFavorites, e.g. profile "p1" with tipo "deportes" gives "p1_tipo_deportes";
     * toggleFavorite reads and writes the cache under whatever key is current.
     */
    var favoritesKey: String = ""
    
    private val _favorites = MutableStateFlow<List<Channel>>(emptyList())
    val favorites: StateFlow<List<Channel>> = _favorites.asStateFlow()

    /** The main player's reconnect attempts (handleStreamError), counted across its errors until a load or a channel plays. */
    val streamRetries = Ref.IntRef()

    /** Obtiene la URL segura del canal llamando al backend */
    suspend fun getSecureStreamUrl(cve: String, deviceId: String): String? = withContext(Dispatchers.IO) {
        try {
            // Blank inputs return null without opening a connection.
            if (cve.isEmpty() || deviceId.isEmpty()) return@withContext null
            
            val url = java.net.URL(ApiConstants.BASE_URL + "live_url.php")
            val conn = url.openConnection() as java.net.HttpURLConnection
            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.doOutput = true
            // The JSON body carries the keys cve and deviceid and is written as UTF-8; use closes
            // the stream before the response is read.
            conn.outputStream.use { os ->
                val body = org.json.JSONObject().apply {
                    put("cve", cve)
                    put("deviceid", deviceId)
                }
                os.write(body.toString().toByteArray(kotlin.text.Charsets.UTF_8))
            }
            
            // Reading inputStream completes the request; an HTTP error status throws here and ends
            // in the catch below.
            val response = conn.inputStream.bufferedReader().use { it.readText() }
            val streamResponse = Gson().fromJson(response, com.zalvatro.v3.data.model.LiveUrlResponse::class.java)
            
            // Only a "success" status with a non-empty urlVideo yields a URL; callers get null
            // both for a rejection and for a network or parse failure.
            if (streamResponse.status == "success" && !streamResponse.urlVideo.isNullOrEmpty()) {
                streamResponse.urlVideo
            } else {
                null
            }
        } catch (e: Exception) {
            // Any exception, such as IO or malformed JSON, is printed and mapped to null.
            e.printStackTrace()
            null
        }
    }

    /** Combina categorías normales con la categoría virtual de favoritos */
    val categoriesWithFavorites: List<com.zalvatro.v3.data.model.ChannelCategory>
        get() {
            // Recomputed on each read from the current values of both flows; it is not itself a
            // flow, so callers must read it again after either one changes.
            val normal = _uiState.value.categories
            val favs = _favorites.value
            
            return if (favs.isNotEmpty()) {
                val fav = com.zalvatro.v3.data.model.ChannelCategory(
                    "favorites_virtual",
                    "⭐ Favoritos",
                    favs
                )
                // With favorites [A] and categories [News, Sports], the result is [Favoritos(A),
                // News, Sports].
                listOf(fav) + normal
            } else {
                normal
            }
        }

    /** Verifica si un canal está en favoritos */
    fun isFavorite(channel: com.zalvatro.v3.data.model.Channel): Boolean {
        // Two channels match if both have the same non-empty cve or both have the same non-empty
        // urlVideo; a channel lacking both never matches.
        return _favorites.value.any { fav ->
            (!fav.cve.isNullOrEmpty() && !channel.cve.isNullOrEmpty() && fav.cve == channel.cve) ||
            (!fav.urlVideo.isNullOrEmpty() && !channel.urlVideo.isNullOrEmpty() && fav.urlVideo == channel.urlVideo)
        }
    }

    /** Carga canales desde API */
    fun loadChannels(apiPath: String) {
        viewModelScope.launch {
            // Replaces the whole state, so earlier categories and errors are cleared while
            // loading.
            _uiState.value = LiveTVUiState(isLoading = true)
            try {
                withContext(Dispatchers.IO) {
                    val fullUrl = ApiConstants.BASE_URL + apiPath
                    val url = URL(fullUrl)
                    val jsonText = url.readText(Charsets.UTF_8)
                    val response = Gson().fromJson(jsonText, ChannelsResponse::class.java)
                    // The state is written from the IO thread; a StateFlow value can be set from
                    // any thread.
                    _uiState.value = LiveTVUiState(categories = response.categorias)
                }
            } catch (e: Exception) {
                // Failure leaves no categories; a null exception message falls back to a fixed
                // text.
                _uiState.value = LiveTVUiState(error = e.message ?: "Error desconocido")
            }
        }
    }

    /** Carga favoritos del perfil para el tipo indicado en apiPath */
    fun loadFavorites(profileId: String, apiPath: String) {
        // For "canales.php?tipo=deportes&page=2" this gives "deportes"; without "tipo=" it uses
        // "general".
        val tipo = if (apiPath.contains("tipo=")) {
            apiPath.substringAfter("tipo=").substringBefore("&")
        } else {
            "general"
        }
        this.favoritesKey = "${profileId}_tipo_${tipo}"
        _favorites.value = favoritesCache.getFavorites(this.favoritesKey)
    }

    /** Cambia el estado de favorito de un canal */
    fun toggleFavorite(channel: com.zalvatro.v3.data.model.Channel): Boolean {
        // The result comes from the cache, and the flow is then reloaded from the cache so
        // observers see the stored list.
        val result = favoritesCache.toggleFavorite(favoritesKey, channel)
        // Actualizar estado observable
        _favorites.value = favoritesCache.getFavorites(favoritesKey)
        return result
    }
}
