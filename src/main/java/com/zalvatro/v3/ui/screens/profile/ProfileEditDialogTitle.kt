/*
 * Renders the delete-profile question as a dialog title in the inherited text color.
 */
package com.zalvatro.v3.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ProfileEditDialogTitle : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text("¿Eliminar perfil?")
    }
}
