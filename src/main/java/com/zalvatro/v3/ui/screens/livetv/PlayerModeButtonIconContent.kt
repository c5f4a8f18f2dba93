/*
 * Draws the white exit-fullscreen icon used inside PlayerModeButtonContent. The icon is 20 dp when
 * isSmallScreen is true and 18 dp otherwise, and the class holds nothing but that flag.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Icon shown inside the button of PlayerModeButtonContent.
 */
internal class PlayerModeButtonIconContent(
    private val isSmallScreen: Boolean
) {

    @Composable
    operator fun invoke() {
        // Unlike the TV icons in the split panel and tab, this icon has a content description,
        // which accessibility services read out for the button.
        Icon(
            imageVector = Icons.Filled.FullscreenExit,
            contentDescription = "Volver",
            modifier = Modifier.size(if (isSmallScreen) 20.dp else 18.dp),
            tint = Color.White
        )
    }
}
