/*
 * Draws one rounded Material tab per channel category, highlighting the tab whose list index
 * equals sel and reporting taps by index; TV mode widens padding, corners and text. The caller
 * owns the selection, so moving the highlight needs a new instance built with the new index.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalvatro.v3.data.model.ChannelCategory

internal class BlueCategoryTabsContent(
    private val cats: List<ChannelCategory>,
    private val sel: Int,
    private val onSel: (Int) -> Unit,
    private val isTv: Boolean,
) {
    @Composable
    operator fun invoke() {
        cats.forEachIndexed { i, cat ->
            val active = i == sel
            // A category counts as favourite only when its name begins with the star character, so
            // a leading space or other prefix turns the special gradient off.
            val isFav = cat.nombre.startsWith("⭐")
            // Favourite categories get their own gradient while selected
            val brush = if (active && isFav) {
                Brush.horizontalGradient(
                    listOf(
                        BluePalette.favorite.copy(alpha = 0.5f),
                        BluePalette.favorite.copy(alpha = 0.3f),
                    ),
                )
            } else {
                // Inactive tabs use a two-stop gradient of one card colour, which paints flat, so
                // every branch yields a Brush for the single background call.
                Brush.horizontalGradient(
                    if (active) {
                        listOf(BluePalette.accent, BluePalette.accentSoft)
                    } else {
                        listOf(BluePalette.cardBg, BluePalette.cardBg)
                    },
                )
            }
            // onSel gets the list position, not a category id, so reordering cats changes which
            // value a tab reports.
            Tab(
                selected = active,
                onClick = { onSel(i) },
                modifier = Modifier
                    .padding(horizontal = if (isTv) 3.dp else 2.dp)
                    .clip(RoundedCornerShape(if (isTv) 10.dp else 8.dp))
                    .background(brush)
                    .then(
                        if (!active) {
                            // Only inactive tabs get the divider outline, drawn with the same
                            // radius as the clip (10 dp on TV, 8 dp otherwise) so its edges line
                            // up.
                            Modifier.border(
                                1.dp,
                                BluePalette.divider,
                                RoundedCornerShape(if (isTv) 10.dp else 8.dp),
                            )
                        } else {
                            Modifier
                        },
                    ),
            ) {
                Text(
                    text = cat.nombre,
                    color = if (active) Color.White else BluePalette.textMuted,
                    fontSize = if (isTv) 13.sp else 11.sp,
                )
            }
        }
    }
}
