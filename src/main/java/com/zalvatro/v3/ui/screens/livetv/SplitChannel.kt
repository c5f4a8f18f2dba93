/*
 * Pairs a channel with the ExoPlayer instance that plays it in split view.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.media3.exoplayer.ExoPlayer
import com.zalvatro.v3.data.model.Channel

data class SplitChannel(val channel: Channel, val exoPlayer: ExoPlayer)
