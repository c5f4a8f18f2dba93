/*
 * Serves as a click handler that passes the item's url_video to onPlayLiveTv, doing nothing when
 * that URL is blank.
 */
package com.zalvatro.v3.ui.screens.home

class KidsLiveTvPlayAction(
    private val item: KidsLiveTvItem,
    private val onPlayLiveTv: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        playIfAvailable()
    }

    private fun playIfAvailable() {
        if (item.url_video.isNotBlank()) {
            onPlayLiveTv(item.url_video)
        }
    }
}
