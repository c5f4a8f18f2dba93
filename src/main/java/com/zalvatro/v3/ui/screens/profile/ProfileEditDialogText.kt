/*
 * Renders the dialog's body text in white, warning that the deletion cannot be undone.
 */
package com.zalvatro.v3.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ProfileEditDialogText : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text("Esta acción no se puede deshacer.", color = Color.White)
    }
}
