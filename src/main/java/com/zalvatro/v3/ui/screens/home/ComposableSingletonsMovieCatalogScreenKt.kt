/*
 * Supplies a single lazy-list item lambda that shows a centred, dimmed no-results text, created
 * once as a @JvmField object field.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableSingletonsMovieCatalogScreenKt {

    // Mensaje cuando no hay resultados
    @JvmField
    val noResultsMessage: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().height(200.dp),
            contentAlignment = Alignment.Center
        ) {
            // White at 40% alpha keeps the message muted, and the fixed 200.dp box height reserves
            // space for the centred text rather than letting it shrink to the text's size.
            Text(
                "No se encontraron resultados",
                color = Color.White.copy(alpha = 0.4f),
                fontSize = 15.sp
            )
        }
    }
}
