/*
 * A no-argument callback that first selects the stored index, then plays it, always in that order.
 */
package com.zalvatro.v3.ui.screens.livetv

internal class EpgClassicPlayAction(
    private val onSel: (Int) -> Unit,
    private val index: Int,
    private val onPlay: (Int) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onSel(index)
        onPlay(index)
    }
}
