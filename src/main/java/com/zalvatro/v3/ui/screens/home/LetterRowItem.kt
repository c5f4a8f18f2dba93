/*
 * Shows the available letters as a horizontal row of chips, one chip per letter. The selected
 * letter is held in a shared MutableState, where null means no letter is selected. Clicking a chip
 * writes its letter to that state, which changes the highlighted chip and any reader of the state.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

@Composable
internal fun LetterRowItem(
    availableLetters: List<String>,
    selectedLetter: MutableState<String?>
) {
    LazyRow(
        contentPadding = PaddingValues(bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The LazyRow's list scope is passed to the helper, which adds one item per letter.
        buildLetterRow(availableLetters, selectedLetter, this)
    }
}

/** Construye la lista de letras como LazyRow. */
private fun buildLetterRow(
    availableLetters: List<String>,
    selectedLetter: MutableState<String?>,
    lazyRow: LazyListScope
) {
    // Each item key is "letter_" plus the letter, so the letters must be distinct, since LazyRow
    // does not accept duplicate keys.
    lazyRow.items(availableLetters, key = { letterKey(it) }) { letter ->
        val isSelected = selectedLetter.value == letter
        // Clicking always sets this letter. Clicking the letter that is already selected keeps it
        // selected and does not clear the state.
        SubFilterChip(
            letter,
            isSelected,
            { selectedLetter.value = letter }
        )
    }
}

/** Key para letras en LazyRow. */
private fun letterKey(letter: String): String = "letter_$letter"
