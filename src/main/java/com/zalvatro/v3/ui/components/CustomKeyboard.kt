/*
 * Draws a D-pad keyboard as a column of rows: one row per KEY_ROWS string with one key per
 * character, then a row with a space key and a delete key. Every key reports its click through the
 * callbacks given to CustomKeyboard, so the caller owns the typed text and the keyboard keeps no
 * text state. Each key tracks its own focus through an interaction source and picks its colours
 * from that focus.
 */
package com.zalvatro.v3.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalvatro.v3.ui.screens.home.handleDPadEnter

/**
 * Each string becomes one row of single-character keys, so editing a string edits that row. Ñ
 * gives the third row ten keys like the first two; the last row has seven.
 */
private val KEY_ROWS = listOf("1234567890", "QWERTYUIOP", "ASDFGHJKLÑ", "ZXCVBNM")

/**
 * An on-screen keyboard for the D-pad: digits, letters, a space and a delete key. onKey gets the
 * text of the key pressed, onDelete the delete key.
 */
@Composable
fun CustomKeyboard(onKey: (String) -> Unit, onDelete: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        KEY_ROWS.forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // The label and the text sent are the same character, upper case for letters; for
                // example, the Q key sends "Q".
                row.forEach { char -> KeyboardKey(char.toString(), onClick = { onKey(char.toString()) }) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The space key sends " " through onKey instead of having a callback of its own.
            KeyboardKey("ESPACIO", Modifier.width(160.dp), onClick = { onKey(" ") })
            KeyboardKey("BORRAR", Modifier.width(100.dp), isAction = true, onClick = onDelete)
        }
    }
}

/** One key: white when focused, red for an action key such as delete. */
@Composable
private fun KeyboardKey(text: String, modifier: Modifier = Modifier.width(36.dp), isAction: Boolean = false, onClick: () -> Unit) {
    // The same source is given to focusable and clickable, so the focus collected here is the one
    // those modifiers report.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // handleDPadEnter and clickable both receive onClick. With indication null there is no ripple,
    // so the colour change is the only press feedback.
    Box(
        modifier = modifier
            .height(32.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(if (focused) Color.White else if (isAction) Color(0xFFD32F2F) else Color.White.copy(alpha = 0.1f))
            .border(1.dp, Color.White.copy(alpha = 0.2f), RoundedCornerShape(6.dp))
            .focusable(interactionSource = interactionSource)
            .handleDPadEnter(onClick)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The text colour flips with focus so it stays readable on the white focused background.
        Text(text, color = if (focused) Color.Black else Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}
