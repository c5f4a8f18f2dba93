/*
 * Zero-argument action that hands a stored activity-result launcher and MutableState to one of two
 * voice search starters. Variant 0 calls startVoiceSearch, and any other value calls
 * startVoiceSearchFromMic.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class SearchActionThunk implements Function0 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final ManagedActivityResultLauncher launcher;
    public final MutableState state;

    /**
     * The launcher and state are kept as given and passed on each invoke, so repeated invokes
     * reuse the same launcher.
     */
    public SearchActionThunk(ManagedActivityResultLauncher launcher, MutableState state, int variant) {
        this.variant = variant;
        this.launcher = launcher;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SearchScreenKt.startVoiceSearch(this.launcher, this.state);
            default:
                return SearchScreenKt.startVoiceSearchFromMic(this.launcher, this.state);
        }
    }
}
