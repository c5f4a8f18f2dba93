/*
 * Shows a round exit icon button whose only effect is to set the caller's showExitDialog state to
 * true, leaving the dialog itself to whatever observes that state.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class ExitDialogContent(
    private val isSmallScreen: Boolean,
    private val showExitDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // remember keeps one lambda instance across recompositions, so IconButton receives an
        // unchanged onClick each time.
        val onClick = remember { { showExitDialog.value = true } }
        // Small screens get the larger 30dp button; all other screens get 26dp.
        val iconSize = if (isSmallScreen) 30.dp else 26.dp
        // size comes before shadow, background and border, so all three are shaped to the same
        // circle at the chosen diameter.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .size(iconSize)
                .shadow(6.dp, CircleShape)
                .background(
                    BluePalette.accentDeep.copy(alpha = 0.9f),
                    CircleShape
                )
                .border(1.dp, BluePalette.accent.copy(alpha = 0.3f), CircleShape)
        ) {
            Icon(
                imageVector = Icons.Default.ExitToApp,
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}
