/*
 * Draws the top of a subsection screen as a lazy-list item: a round back button, the subsection's
 * logo and its name on one row, then a 16 dp gap. One MutableInteractionSource is shared by
 * focusable and clickable, collectIsFocusedAsState turns its focus events into a State, and
 * isHighlighted reads it to pick the fill, border and icon colours. onBack runs on a D-pad enter
 * through handleDPadEnter or on a click.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.zalvatro.v3.data.model.Subsection

// Header row with the back button, the subsection logo and its name.
internal class SubsectionHeaderContent(
    private val onBack: () -> Unit,
    private val subsection: Subsection
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        Column {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Remembered so the same source survives recomposition; a new one on each pass
                // would drop the focus the button already reported.
                val interactionSource = remember { MutableInteractionSource() }
                // Reading this State during composition makes the row recompose whenever focus
                // enters or leaves the button.
                val focusState: State<Boolean> = interactionSource.collectIsFocusedAsState()
                // Focused gives a solid white fill; unfocused gives white at 10% alpha.
                val backgroundColor = if (isHighlighted(focusState)) {
                    Color.White
                } else {
                    Color.White.copy(alpha = 0.1f)
                }
                val borderColor = if (isHighlighted(focusState)) {
                    Color.White
                } else {
                    Color.White.copy(alpha = 0.2f)
                }
                // focusable and clickable share one interactionSource, so the focus collected
                // above is this button's own; indication is null because the colour changes
                // already show the state.
                Box(
                    Modifier.size(36.dp).clip(CircleShape).background(backgroundColor)
                        .border(1.dp, borderColor, CircleShape)
                        .focusable(interactionSource = interactionSource)
                        .handleDPadEnter { onBack() }
                        .clickable(interactionSource = interactionSource, indication = null) { onBack() },
                    contentAlignment = Alignment.Center
                ) {
                    // A black arrow stays visible on the white focused fill; it is white
                    // otherwise.
                    val iconTint = if (isHighlighted(focusState)) Color.Black else Color.White
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver", Modifier.size(20.dp), tint = iconTint)
                }
                Spacer(Modifier.width(12.dp))
                AsyncImage(model = subsection.logo_url, contentDescription = null, modifier = Modifier.size(24.dp))
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the name the rest of the row, and one line with an ellipsis
                // keeps a long name from wrapping.
                Text(
                    subsection.name, Modifier.weight(1f), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis, maxLines = 1
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }

    /**
     * Whether the back button has focus.
     */
    private fun isHighlighted(focusState: State<Boolean>): Boolean {
        // Takes the State rather than a Boolean, so each call reads the focus value current at
        // that moment.
        return focusState.value
    }
}
