/*
 * Supplies the delete text as a RowScope content lambda, the slot type Button expects in
 * ProfileEditDeleteButton.
 */
package com.zalvatro.v3.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ProfileEditDeleteLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope
    ) {
        Text("Eliminar")
    }
}
