/*
 * Draws a circular button that sets the shared playerMode state to PlayerMode.MINI when tapped.
 * Its icon comes from PlayerModeButtonIconContent, and isSmallScreen sizes both the button and the
 * icon.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/**
 * Round button that switches the player back to mini mode.
 */
internal class PlayerModeButtonContent(
    private val isSmallScreen: Boolean,
    private val playerMode: MutableState<PlayerMode>
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The sizes run opposite to the flag's name: isSmallScreen true gives a 40 dp button and
        // false gives 36 dp. Shadow, background and border all use CircleShape so they line up.
        IconButton(
            onClick = { playerMode.value = PlayerMode.MINI },
            modifier = Modifier
                .size(if (isSmallScreen) 40.dp else 36.dp)
                .shadow(10.dp, CircleShape)
                .background(BluePalette.bgDark.copy(alpha = 0.8f), CircleShape)
                .border(1.dp, BluePalette.accent.copy(alpha = 0.4f), CircleShape)
        ) {
            // A new PlayerModeButtonIconContent is built on each recomposition and invoked at once
            // by the trailing parentheses.
            PlayerModeButtonIconContent(isSmallScreen)()
        }
    }
}
