/*
 * Click action that selects the season at idx by writing idx into the shared selected-index state.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.runtime.MutableIntState

internal class SeasonSelectAction(
    private val idx: Int,
    private val selectedSeasonIndex: MutableIntState
) : Function0<Unit> {

    override fun invoke() {
        selectedSeasonIndex.intValue = idx
    }
}
