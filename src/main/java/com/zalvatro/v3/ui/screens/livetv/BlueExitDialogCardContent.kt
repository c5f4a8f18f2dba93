/*
 * Lays out the body of the live TV exit confirmation: a circular icon badge, a bold title, a muted
 * subtitle, then a row of two equal-width buttons. The cancel button runs onNo and the confirm
 * button runs onOk; neither hides the dialog itself, so closing it is left to those callbacks.
 * Each button label comes from a separate content class that receives the button's row scope. TV
 * mode enlarges padding, badge, icon, text and button heights throughout.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class BlueExitDialogCardContent(
    private val isTv: Boolean,
    private val onNo: () -> Unit,
    private val onOk: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The passed ColumnScope is unused; this inner Column applies the padding (24 dp on TV, 20
        // dp otherwise) and centres every child horizontally.
        Column(
            Modifier.padding(
                if (isTv) 24.dp else 20.dp,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The badge fills a circle with the accent at 10% alpha and outlines it at 20% alpha,
            // giving a faint tinted disc; on TV it is 56 dp with a 28 dp icon, half its width.
            Box(
                Modifier
                    .size(if (isTv) 56.dp else 48.dp)
                    .background(BluePalette.accent.copy(alpha = 0.1f), CircleShape)
                    .border(1.dp, BluePalette.accent.copy(alpha = 0.2f), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.Filled.ExitToApp,
                    "Salir",
                    Modifier.size(if (isTv) 28.dp else 24.dp),
                    tint = BluePalette.accentLight,
                )
            }
            // The spacers set a 12, 6, then 16 dp vertical rhythm between badge, title, subtitle
            // and buttons.
            Spacer(Modifier.height(12.dp))
            Text(
                "Salir de TV en Vivo?",
                color = Color.White,
                fontSize = if (isTv) 18.sp else 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                "Se detendr\u00e1 la reproducci\u00f3n",
                color = BluePalette.textMuted,
                fontSize = if (isTv) 12.sp else 10.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            // spacedBy puts 8 dp between the buttons and weight(1f) on each splits the remaining
            // width evenly; weight is available through this Row's scope.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    8.dp,
                ),
            ) {
                // Outlined cancel action; its height, 42 dp on TV and 36 dp otherwise, is kept
                // equal to the confirm button's so the row stays aligned.
                OutlinedButton(
                    modifier = Modifier.weight(1f).height(if (isTv) 42.dp else 36.dp),
                    onClick = onNo,
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, BluePalette.accent.copy(alpha = 0.3f)),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = Color.White,
                    ),
                    content = {
                        BlueExitDialogCancelContent(isTv).invoke(this)
                    },
                )
                // Filled confirm action in the accent colour; its label is drawn white by the
                // content class rather than through a contentColor here.
                Button(
                    modifier = Modifier.weight(1f).height(if (isTv) 42.dp else 36.dp),
                    onClick = onOk,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = BluePalette.accent,
                    ),
                    content = {
                        BlueExitDialogExitContent(isTv).invoke(this)
                    },
                )
            }
        }
    }
}
