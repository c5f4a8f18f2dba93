package com.zalvatro.v3.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Unlike ProfileEditDialogTitle, this title sets an explicit color, Color.White.
 */
object ProfileSelectionDialogTitle : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text("¿Eliminar perfil?", color = Color.White)
    }
}
