package com.zalvatro.v3.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import i0.r_2

/**
 * Edit-dialog cancel label; unlike ProfileSelectionCancelLabel, it sets color r_2.c.
 */
object ProfileEditCancelLabel : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope
    ) {
        Text("Cancelar", color = r_2.c)
    }
}
