/*
 * Immutable snapshot of the live TV screen: loading flag, channel categories, error message.
 */
package com.zalvatro.v3.viewmodel

import com.zalvatro.v3.data.model.ChannelCategory

data class LiveTVUiState(
    val isLoading: Boolean = false,
    val categories: List<ChannelCategory> = emptyList(),
    val error: String? = null
)
