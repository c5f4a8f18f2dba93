@file:JvmName("PendingFromOtherAreasKt")

package com.zalvatro.v3.ui.screens.home

// TEMPORARY, for the catalog branch alone: plain stand-ins of members that the home and kids areas
// write (details overlays, TypeBadge, the lazy keys IndexedCatalogLambda reaches),
// so that the catalogue, search and My List build and run before those land. Delete this file, and
// the two facade files below, when the home and kids branches are merged.

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalvatro.v3.data.local.WatchProgress
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.viewmodel.HomeViewModel

@Composable
fun TypeBadge(type: String, modifier: Modifier = Modifier) {
    Text(if (type == "serie") "SERIE" else "PELÍCULA", modifier.background(Color.Black), color = Color.White)
}

@Composable
fun MovieDetailsOverlay(
    movie: ApiContent,
    isInMyList: Boolean,
    savedTimeSecs: Int,
    onDismiss: () -> Unit,
    onPlayRequest: (String, Long) -> Unit,
    onToggleMyList: () -> Unit
) {
    Column(Modifier.background(Color.DarkGray).padding(16.dp)) {
        Text(movie.titulo, color = Color.White)
        Text("Reproducir", Modifier.clickable { onPlayRequest(movie.url_video, savedTimeSecs.toLong()) }, color = Color.White)
        Text(if (isInMyList) "Quitar" else "Mi Lista", Modifier.clickable { onToggleMyList() }, color = Color.White)
        Text("Cerrar", Modifier.clickable { onDismiss() }, color = Color.White)
    }
}

@Composable
fun SeriesDetailsOverlay(
    movie: ApiContent,
    isInMyList: Boolean,
    progress: WatchProgress?,
    homeViewModel: HomeViewModel,
    onDismiss: () -> Unit,
    onPlayRequest: (String, Long, String, String, String) -> Unit,
    onToggleMyList: () -> Unit
) {
    Column(Modifier.background(Color.DarkGray).padding(16.dp)) {
        Text(movie.titulo, color = Color.White)
        Text("Reproducir", Modifier.clickable { onPlayRequest(movie.url_video, 0L, "1", "1", movie.titulo) }, color = Color.White)
        Text(if (isInMyList) "Quitar" else "Mi Lista", Modifier.clickable { onToggleMyList() }, color = Color.White)
        Text("Cerrar", Modifier.clickable { onDismiss() }, color = Color.White)
    }
}
