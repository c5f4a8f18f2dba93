/*
 * Wraps a lifecycle observer as a Compose disposable result, so that leaving the effect removes
 * the observer from the owner's lifecycle.
 */
package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
