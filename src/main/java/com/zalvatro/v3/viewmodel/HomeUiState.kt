package com.zalvatro.v3.viewmodel

import com.zalvatro.v3.data.model.ApiCategory
import com.zalvatro.v3.data.model.ApiContent
import com.zalvatro.v3.data.model.Section

// ════════════════════════════════════════════════════════════════════════════
// HOME UI STATE
// ════════════════════════════════════════════════════════════════════════════
data class HomeUiState(
    val sections: List<Section> = emptyList(),
    val featuredContents: List<ApiContent> = emptyList(),
    val homeCategories: List<ApiCategory> = emptyList(),
    val isLoaded: Boolean = false
)
