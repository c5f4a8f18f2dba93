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
                return PlayerScreenKt$PlayerScreen$11$12.onFocusRequest((androidx.compose.ui.focus.FocusRequester) this.first, (MutableState) this.second);
            case 1:
                return PlayerScreenKt$PlayerScreen$11$6.onSourceSelected((MutableState) this.second, (MutableState) this.first);
            case 2:
                return PlayerScreenKt$PlayerScreen$11$9.onDismiss((Function0) this.first, (MutableState) this.second);
            default:
                // Kind 3 and above end here, with first cast to Function1 and second to Function0.
                return PlayerScreenKt.invokeWithResult((Function1) this.first, (Function0) this.second);
        }
    }

    /**
     * Kind 1 constructor takes second before first. The onSourceSelected branch also passes second
     * first, so keep the two orders aligned.
     */
    public PlayerSourceAction(MutableState second, MutableState first) {
        this.kind = 1;
        this.second = second;
        this.first = first;
    }
}
