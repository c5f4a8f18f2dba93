/*
 * Renders a filled button with a fixed container color that calls onDelete when tapped and shows
 * ProfileEditDeleteLabel; it changes no dialog state itself.
 */
package com.zalvatro.v3.ui.screens.profile

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ProfileEditDeleteButton(
    private val onDelete: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Button(
            onClick = {
                onDelete()
            }
            ,
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB71C1C)),
            content = ProfileEditDeleteLabel
        )
    }
}
