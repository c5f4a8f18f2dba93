package com.zalvatro.v3.ui.screens.home;

import java.util.Map;

public final class MapLookupHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    /**
     * target is a Map keyed by String for kinds 0 and 1. For any other kind it is a Function1
     * handler.
     */
    public MapLookupHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return HeroItemActions.findMovieFocusRequester((Map) this.target, (String) value);
            case 1:
                return ContinueWatchingItemActions.findContinueWatchingFocusRequester((Map) this.target, (String) value);
            default:
                return HomeScreenKt.onSideMenuFocusChanged((kotlin.jvm.functions.Function1) this.target, (androidx.compose.ui.focus.FocusState) value);
        }
    }
}
