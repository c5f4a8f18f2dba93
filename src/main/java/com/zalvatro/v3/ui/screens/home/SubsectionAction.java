package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.model.Subsection;

public final class SubsectionAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.Function callback;
    public final Object argument;

    /**
     * callback is cast per kind: Function1 for kind 0 and unlisted kinds, Function0 for kind 1. argument
     * is then a Subsection (kind 0), a MutableState (kind 1) or a String (other kinds).
     */
    public SubsectionAction(kotlin.Function callback, Object argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SubsectionSelectorActions.onSubsectionClick((kotlin.jvm.functions.Function1) this.callback, (Subsection) this.argument);
            case 1:
                return SearchScreenKt.dismissContentOrBack((kotlin.jvm.functions.Function0) this.callback, (MutableState) this.argument);
            default:
                return SearchScreenKt.pressSearchKey((kotlin.jvm.functions.Function1) this.callback, (String) this.argument);
        }
    }
}
