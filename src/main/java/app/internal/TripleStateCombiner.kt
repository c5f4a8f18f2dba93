/*
 * Turns a PagingState into a three-item list for saving: current page, offset fraction clamped to
 * -0.5..0.5 (so 0.7 becomes 0.5), and page count.
 */
package app.internal

import kotlin.jvm.internal.Lambda
import saving.SaveScope

class TripleStateCombiner(arity: Int) : Lambda<Any?>(arity), (SaveScope, PagingState) -> Any? {
    override fun invoke(scope: SaveScope, state: PagingState): Any? {
        return listOf(
            state.currentPage,
            state.scrollPosition.offsetFraction.floatValue.coerceIn(-0.5f, 0.5f),
            state.pageCount,
        )
    }

    companion object {
        /**
         * Arity 2 matches the two parameters of invoke.
         */
        @JvmField
        val INSTANCE = TripleStateCombiner(2)
    }
}
