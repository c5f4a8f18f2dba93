package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.model.ApiContent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Player navigation callback taking (url, position). Each selector routes to a different screen's
 * handler with the same captured provider, content and list state.
 */
public final class ContentKeyedLambda implements Function2 {
    public final int selector;
    public final Function1 provider;
    public final ApiContent content;
    public final MutableState selectedOverlay;

    public ContentKeyedLambda(Function1 function1, ApiContent apiContent, MutableState selectedOverlay, int selector) {
        this.selector = selector;
        this.provider = function1;
        this.content = apiContent;
        this.selectedOverlay = selectedOverlay;
    }

    @Override
    public final Object invoke(Object urlArg, Object positionArg) {
        String url = (String) urlArg;
        // Both casts run before the switch, so they apply to every selector. The position must be
        // a boxed Long: an Integer throws ClassCastException, and null throws NullPointerException
        // on unboxing.
        long position = ((Long) positionArg).longValue();
        switch (this.selector) {
            case 0:
                return HomeScreenKt.contentItemClick$lambda$61(this.provider, this.content, this.selectedOverlay, url, position);
            case 1:
                return KidsCatalogScreenKt.kidsPlayMovie(this.provider, this.content, this.selectedOverlay, url, position);
            case 2:
                return MovieCatalogScreenKt.playCatalogMovie(this.provider, this.content, this.selectedOverlay, url, position);
            case 3:
                return MyListScreenKt.playMyListMovie(this.provider, this.content, this.selectedOverlay, url, position);
            default:
                return SearchScreenKt.playSearchMovie(this.provider, this.content, this.selectedOverlay, url, position);
        }
    }
}
