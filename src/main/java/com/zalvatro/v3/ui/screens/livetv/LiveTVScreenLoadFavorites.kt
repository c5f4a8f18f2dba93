package com.zalvatro.v3.ui.screens.livetv

import com.zalvatro.v3.viewmodel.LiveTVViewModel
import kotlinx.coroutines.CoroutineScope

// Loads the profile's favorites when a profile id is set.
internal class LiveTVScreenLoadFavorites(
    private val profileId: String,
    private val viewModel: LiveTVViewModel,
    private val apiPath: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty profile id means no profile is set, so no favorites request is made.
        if (profileId.isNotEmpty()) {
            viewModel.loadFavorites(profileId, apiPath)
        }
    }
}
