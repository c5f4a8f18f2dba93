package com.zalvatro.v3.ui.screens.livetv

/**
 * Error, freeze and reconnect state of a live-TV stream.
 */
data class StreamErrorState(
    val hasError: Boolean = false,
    val message: String = "",
    val retryCount: Int = 0,
    val isFrozen: Boolean = false,
    val lastPlaybackPosition: Long = 0L,
    val isReconnecting: Boolean = false,
    val lastErrorTime: Long = 0L,
    val isLoading: Boolean = false,
    val isRecovering: Boolean = false,
)
