package com.zalvatro.v3.ui.screens.livetv

import com.zalvatro.v3.viewmodel.LiveTVViewModel

/** Carga los canales de la ruta de API indicada. */
internal fun loadChannelsFor(viewModel: LiveTVViewModel, apiPath: String) {
    // Only forwards apiPath to the view model.
    viewModel.loadChannels(apiPath)
}
