package com.zalvatro.v3.ui.screens.livetv

import P.t_2
import androidx.compose.runtime.Composer
import com.zalvatro.v3.data.model.Channel
import x.b_2

/**
 * Row content for one channel in the classic EPG grid. The index passed in must be a valid
 * position in items.
 */
class EpgClassicGridItem(
    private val items: List<Channel>,
    private val sel: Int,
    private val playing: Int,
    private val favCheck: (Channel) -> Boolean,
    private val small: Boolean,
    private val isTv: Boolean,
    private val onSel: (Int) -> Unit,
    private val onPlay: (Int) -> Unit
) : (b_2, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: b_2, index: Int, composer: Composer, changed: Int) {
        val composer2 = composer as t_2
        var i: Int
        if ((changed and 6) == 0) {
            i = (if (composer2.f(itemScope)) 4 else 2) or changed
        } else {
            i = changed
        }
        if ((changed and 0x30) == 0) {
            i = i or if (composer2.d(index)) 32 else 16
        }
        // The row is built unless the masked flags equal 146 and composer2.G() is true. For
        // example, changed = 0 gives i = 36, so the row is built.
        if ((i and 0x93) != 146 || !composer2.G()) {
            val ch = items[index]

            composer2.d0(-78215849)

            val selected = index == sel
            // An out-of-range sel or playing value, such as -1, marks no row.
            val isPlaying = index == playing
            val favorite = favCheck(ch)

            composer2.d0(-2520953)

            // Non-short-circuit `or` so every changed() check runs, as the composer expects.
            val changed0 = composer2.f(onSel) or
                    (((i and 0x70) xor 0x30) > 32 && composer2.d(index) ||
                    (i and 0x30) == 32)

            val changed1 = composer2.f(onPlay)
            var cachedOnClick = composer2.R()

            // A new click handler is built only when a flag is set or the slot holds
            // Composer.Empty. Otherwise the cached instance is reused.
            if ((changed0 or changed1) || cachedOnClick === Composer.Empty) {
                cachedOnClick = EpgChannelClickHandler(onSel, index, onPlay)
                composer2.o0(cachedOnClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = cachedOnClick as () -> Unit
            composer2.q(false)

            EpgChannelRow(
                ch,
                selected,
                isPlaying,
                favorite,
                small,
                isTv,
                onClick,
                composer2,
                0
            )

            composer2.q(false)
        } else {
            composer2.X()
        }
    }
}
