/*
 * Removes one lifecycle observer from its owner's lifecycle when a Compose DisposableEffect ends,
 * serving as that effect's cleanup result.
 */
package com.zalvatro.v3.ui.screens.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserverDisposer(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
