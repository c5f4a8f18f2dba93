package com.zalvatro.v3.ui.screens.player;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerSourceAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PlayerSourceAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TrackMenuCallbacks.closeMenu((androidx.compose.ui.focus.FocusRequester) this.first, (MutableState) this.second);
            case 1:
                return PlayerControlCallbacks.togglePlayPause((MutableState) this.second, (MutableState) this.first);
            case 2:
                return NextEpisodePromptAction.playNext((Function0) this.first, (MutableState) this.second);
            default:
                // Kind 3 and above end here, with first cast to Function1 and second to Function0.
                return PlayerScreenKt.invokeWithResult((Function1) this.first, (Function0) this.second);
        }
    }

    /**
     * Kind 1 constructor takes second before first. The togglePlayPause branch also passes second
     * first, so keep the two orders aligned.
     */
    public PlayerSourceAction(MutableState second, MutableState first) {
        this.kind = 1;
        this.second = second;
        this.first = first;
    }
}
