/*
 * Drives the favorite long-press gesture from shared Compose state. While the press is active,
 * progress is recomputed from elapsed time over 1500 ms. When progress reaches 1, the currently
 * playing channel's favorite status is toggled and a toast message is set. When the press is
 * inactive, any partial progress is animated back down to zero.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.MutableState
import com.zalvatro.v3.data.model.ChannelCategory
import com.zalvatro.v3.viewmodel.LiveTVViewModel
import kotlinx.coroutines.delay

// ─── Efecto a nivel de pantalla: animación de long press ───
internal suspend fun animateFavoriteLongPress(
    categoriesWithFavs: List<ChannelCategory>,
    favLongPressActiveState: MutableState<Boolean>,
    favLongPressProgressState: MutableState<Float>,
    favLongPressStartTimeState: MutableState<Long>,
    currentPlayingCategoryIndexState: MutableState<Int>,
    currentPlayingIndexState: MutableState<Int>,
    showFavToastState: MutableState<String>,
    viewModel: LiveTVViewModel,
) {
    if (favLongPressActiveState.value) {
        favLongPressProgressState.value = 0f
        favLongPressStartTimeState.value = System.currentTimeMillis()
        // The loop ends either when the press is released or when progress reaches 1.
        while (favLongPressActiveState.value &&
            favLongPressProgressState.value < 1f
        ) {
            delay(16L)
            val elapsed = System.currentTimeMillis() - favLongPressStartTimeState.value
            // Progress comes from wall-clock time rather than a tick count, so 750 ms elapsed
            // gives 0.5 however late the delays fire.
            favLongPressProgressState.value = (elapsed.toFloat() / 1500f).coerceIn(0f, 1f)
            if (favLongPressProgressState.value >= 1f) {
                // Both lookups use getOrNull, so an out-of-range category or channel index yields
                // null and nothing is toggled.
                val ch = categoriesWithFavs
                    .getOrNull(currentPlayingCategoryIndexState.value)
                    ?.contenido
                    ?.getOrNull(currentPlayingIndexState.value)
                if (ch != null) {
                    // The returned flag chooses the toast text: true gives the added message,
                    // false the removed one.
                    val added = viewModel.toggleFavorite(ch)
                    showFavToastState.value =
                        if (added) "⭐ Agregado a favoritos" else "Eliminado de favoritos"
                }
                // Clearing the flag stops the loop; progress stays at 1, so the reset below is
                // skipped.
                favLongPressActiveState.value = false
            }
        }
        // Soltado antes de completar: reinicia el progreso
        if (!favLongPressActiveState.value && favLongPressProgressState.value < 1f) {
            favLongPressProgressState.value = 0f
        }
    } else {
        val p = favLongPressProgressState.value
        if (p > 0f && p < 1f) {
            // Eleven 20 ms steps scale the starting value down, e.g. p = 0.6 gives 0.6, 0.54, …
            // 0.06, 0.
            for (i in 10 downTo 0) {
                favLongPressProgressState.value = p * (i / 10f)
                delay(20L)
            }
            favLongPressProgressState.value = 0f
        }
    }
}
