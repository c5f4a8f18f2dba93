/*
 * Provides one lazy-list item lambda for an empty list: a 400.dp-tall box centring a column with a
 * large faint Add icon, a title and a hint line. Like the other item lambdas, it is a @JvmField
 * object field, so the same instance is reused.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableSingletonsMyListScreenKt {

    // Estado vacío de Mi Lista
    @JvmField
    val emptyListMessage: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().height(400.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative; the 0.2 alpha tint keeps it fainter than both texts.
                Icon(
                    Icons.Filled.Add,
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                    tint = Color.White.copy(alpha = 0.2f)
                )
                Spacer(Modifier.height(16.dp))
                // Alpha steps down from 0.5 here to 0.3 on the hint below, with a 16.dp spacer
                // before this line and an 8.dp one after, so the title stands above the smaller
                // 14.sp hint.
                Text(
                    "Tu lista est\u00e1 vac\u00eda",
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    "Agrega pel\u00edculas y series desde el bot\u00f3n Mi Lista",
                    color = Color.White.copy(alpha = 0.3f),
                    fontSize = 14.sp
                )
            }
        }
    }
}
