/*
 * Zero-argument action that holds two callbacks and, when invoked, hands both, in stored order, to
 * one of two SettingsOverlay helpers picked by kind.
 */
package com.zalvatro.v3.ui.screens.home;

public final class SettingsActionPair implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;

    public SettingsActionPair(kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, int kind) {
        this.kind = kind;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs runDismissAndChangeProfile; all other kinds run
        // runDismissAndChangeProfileAlt, with the same two actions.
        switch (this.kind) {
            case 0:
                return HomeScreenKt$SettingsOverlay$2.runDismissAndChangeProfile(this.firstAction, this.secondAction);
            default:
                return HomeScreenKt$SettingsOverlay$2.runDismissAndChangeProfileAlt(this.firstAction, this.secondAction);
        }
    }
}
