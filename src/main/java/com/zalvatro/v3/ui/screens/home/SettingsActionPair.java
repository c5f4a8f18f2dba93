package com.zalvatro.v3.ui.screens.home;

public final class SettingsActionPair implements v2.a_2 {
    public final int kind;
    public final v2.a_2 firstAction;
    public final v2.a_2 secondAction;

    /**
     * Both kinds pass the two actions in the same order. Only the helper differs: kind 0, or any
     * other value.
     */
    public SettingsActionPair(v2.a_2 firstAction, v2.a_2 secondAction, int kind) {
        this.kind = kind;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomeScreenKt$SettingsOverlay$2.runDismissAndChangeProfile(this.firstAction, this.secondAction);
            default:
                return HomeScreenKt$SettingsOverlay$2.runDismissAndChangeProfileAlt(this.firstAction, this.secondAction);
        }
    }
}
