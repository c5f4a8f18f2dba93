package com.zalvatro.v3.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Same text as ProfileEditDeleteLabel, but a separate object from it.
 */
object ProfileSelectionDeleteLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope
    ) {
        Text("Eliminar")
    }
}
