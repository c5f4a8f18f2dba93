package com.zalvatro.v3.ui.screens.home;

import P.k0_2;

import com.zalvatro.v3.data.model.Subsection;

public final class SubsectionAction implements v2.a_2 {
    public final int kind;
    public final h2.c_2 callback;
    public final Object argument;

    /**
     * callback is cast per kind: v2.c_2 for kind 0 and unlisted kinds, v2.a_2 for kind 1. argument
     * is then a Subsection, a k0_2 or a String respectively.
     */
    public SubsectionAction(h2.c_2 callback, Object argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomeScreenKt$SubsectionSelectorOverlay$2.onSubsectionClick((v2.c_2) this.callback, (Subsection) this.argument);
            case 1:
                return SearchScreenKt.dismissContentOrBack((v2.a_2) this.callback, (k0_2) this.argument);
            default:
                return SearchScreenKt.pressSearchKey((v2.c_2) this.callback, (String) this.argument);
        }
    }
}
