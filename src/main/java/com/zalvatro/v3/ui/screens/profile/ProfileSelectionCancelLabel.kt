package com.zalvatro.v3.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Uses the inherited content color, unlike ProfileEditCancelLabel, which sets Color.Gray.
 */
object ProfileSelectionCancelLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope
    ) {
        Text("Cancelar")
    }
}
