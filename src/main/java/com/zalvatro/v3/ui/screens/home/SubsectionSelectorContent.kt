/*
 * Draws a modal overlay that lists a section's subsections so the user can pick one. It dims the
 * whole screen, centres a card headed by the section logo and name, lists the subsections sorted
 * by their order field, and ends with a close button. Selecting an entry calls
 * onSubsectionSelected with that subsection, and the close button calls onDismiss. firstFocus is
 * attached only to the first listed subsection, so requesting it needs a composed overlay with at
 * least one subsection.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalvatro.v3.data.model.Section
import com.zalvatro.v3.data.model.Subsection

internal class SubsectionSelectorContent(
    val isTv: Boolean,
    val section: Section,
    val onDismiss: () -> Unit,
    val firstFocus: FocusRequester,
    val onSubsectionSelected: (Subsection) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Box con fondo oscuro semi-transparente
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.85f)), contentAlignment = Alignment.Center) {
            // Card width and padding switch on isTv: 500dp wide with 28dp padding on TV, 360dp
            // with 20dp otherwise. The height follows the content.
            Column(
                modifier = Modifier
                    .width((if (isTv) 500 else 360).dp)
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(20.dp))
                    .border(1.dp, Color.White.copy(alpha = 0.15f), RoundedCornerShape(20.dp))
                    .background(Brush.verticalGradient(listOf(Color(0xFF0C1018), Color(0xFF0E1320))))
                    .padding((if (isTv) 28 else 20).dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Logo de la sección
                    AsyncImage(section.logo_url, null, modifier = Modifier.size(if (isTv) 32.dp else 24.dp))
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(section.name, color = Color.White, fontSize = (if (isTv) 22 else 18).sp, fontWeight = FontWeight.Bold)
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text("Selecciona una categoría", color = Color.White.copy(alpha = 0.5f), fontSize = (if (isTv) 13 else 11).sp)
                Spacer(modifier = Modifier.height(20.dp))
                // Null subsections become an empty list, which leaves only the header and the
                // close button. sortedBy is stable, so entries that share an order value keep
                // their original order.
                val subsections = section.subsections?.sortedBy { it.order } ?: emptyList()
                // Spacers go only between entries. With 3 subsections lastIndex is 2, so gaps
                // follow indexes 0 and 1 only. With an empty list lastIndex is -1 and the loop
                // body never runs.
                val lastIndex = subsections.size - 1
                subsections.forEachIndexed { index, sub ->
                    var subModifier: Modifier = Modifier
                    if (index == 0) {
                        subModifier = subModifier.focusRequester(firstFocus)
                    }
                    SubsectionItem(sub, subModifier, { onSubsectionSelected(sub) })
                    if (index < lastIndex) {
                        Spacer(modifier = Modifier.height(6.dp))
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                CompactActionButton("Cerrar", Icons.Filled.Close) { onDismiss() }
            }
        }
    }
}
