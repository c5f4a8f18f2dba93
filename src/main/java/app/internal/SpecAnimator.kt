/*
 * Fulfils the fling contract by handing each fling to the DecayFlinger, together with a FlingRelay
 * built from this animator and the scrolling scope.
 */
package app.internal

import fling.DecayFlinger
import gestures.FlingSpec
import gestures.ScrollingScope

class SpecAnimator(
    val flinger: DecayFlinger,
    val state: PagingState,
) : FlingSpec {
    override suspend fun animateValue(scope: ScrollingScope, velocity: Float): Float =
        flinger.fling(scope, velocity, FlingRelay(this, scope))
}
