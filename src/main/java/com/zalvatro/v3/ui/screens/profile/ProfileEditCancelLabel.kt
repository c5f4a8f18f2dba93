/*
 * Supplies the gray cancel text as a RowScope content lambda, the form ProfileEditCancelButton
 * passes to the content slot of TextButton.
 */
package com.zalvatro.v3.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Edit-dialog cancel label; unlike ProfileSelectionCancelLabel, it sets color Color.Gray.
 */
object ProfileEditCancelLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope
    ) {
        Text("Cancelar", color = Color.Gray)
    }
}
