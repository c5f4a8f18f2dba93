/*
 * One no-argument callback class for the player's transport buttons. It holds a single action and
 * a kind, and invoke hands the action to whichever helper the kind selects: back, play-pause,
 * rewind, forward, previous, next or seek.
 */
package com.zalvatro.v3.ui.screens.player;

import kotlin.Function;

import kotlin.jvm.functions.Function0;

public final class PlayerTransportAction implements Function0 {
    public final int kind;
    /**
     * Typed as kotlin.Function so it can hold either the Function0 that kinds 0 to 5 need or the
     * Function1 that the seek helper needs.
     */
    public final Function action;

    /**
     * Any kind is accepted. Negative values, like values above 5, take the seek branch.
     */
    public PlayerTransportAction(Function action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerControlCallbacks.goBack((Function0) this.action);
            case 1:
                return PlayerScreenKt.onPlayPauseClick((Function0) this.action);
            case 2:
                return PlayerScreenKt.onRewindClick((Function0) this.action);
            case 3:
                return PlayerScreenKt.onForwardClick((Function0) this.action);
            case 4:
                return PlayerScreenKt.onPreviousClick((Function0) this.action);
            case 5:
                return PlayerScreenKt.onNextClick((Function0) this.action);
            // Every kind from 6 up ends here and casts action to kotlin.jvm.functions.Function1 instead of Function0, so the
            // captured action must be of that type.
            default:
                return PlayerScreenKt.onSeekClick((kotlin.jvm.functions.Function1) this.action);
        }
    }
}
