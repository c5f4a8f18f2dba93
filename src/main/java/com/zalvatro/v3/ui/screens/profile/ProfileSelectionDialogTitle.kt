package com.zalvatro.v3.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import i0.r_2

/**
 * Unlike ProfileEditDialogTitle, this title sets an explicit color, r_2.e.
 */
object ProfileSelectionDialogTitle : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text("¿Eliminar perfil?", color = r_2.e)
    }
}
