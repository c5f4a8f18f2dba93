/*
 * Adapts a (url, position) call into one of five player-launch functions. Each gets the captured
 * navigator, content and overlay state, followed by the url and the unboxed position. Selector 0
 * targets the home screen, 1 the kids catalog, 2 the movie catalog, 3 My List, and any other value
 * search.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.model.ApiContent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Player navigation callback taking (url, position). Each selector routes to a different screen's
 * handler with the same captured onNavigateToPlayer, content and overlay state.
 */
public final class ContentKeyedLambda implements Function2 {
    public final int selector;
    public final Function1 onNavigateToPlayer;
    public final ApiContent content;
    /**
     * The same state object reaches whichever target runs, so the target receives this holder
     * itself rather than a copy of its value.
     */
    public final MutableState selectedOverlay;

    public ContentKeyedLambda(Function1 onNavigateToPlayer, ApiContent apiContent, MutableState selectedOverlay, int selector) {
        this.selector = selector;
        this.onNavigateToPlayer = onNavigateToPlayer;
        this.content = apiContent;
        this.selectedOverlay = selectedOverlay;
    }

    @Override
    public final Object invoke(Object urlArg, Object positionArg) {
        String url = (String) urlArg;
        // The position must arrive boxed as a Long, so an Integer throws ClassCastException
        // instead of being widened.
        long position = ((Long) positionArg).longValue();
        switch (this.selector) {
            case 0:
                return HomeScreenKt.openMoviePlayer(this.onNavigateToPlayer, this.content, this.selectedOverlay, url, position);
            case 1:
                return KidsCatalogScreenKt.kidsPlayMovie(this.onNavigateToPlayer, this.content, this.selectedOverlay, url, position);
            case 2:
                return MovieCatalogScreenKt.playCatalogMovie(this.onNavigateToPlayer, this.content, this.selectedOverlay, url, position);
            case 3:
                return MyListScreenKt.playMyListMovie(this.onNavigateToPlayer, this.content, this.selectedOverlay, url, position);
            default:
                return SearchScreenKt.playSearchMovie(this.onNavigateToPlayer, this.content, this.selectedOverlay, url, position);
        }
    }
}
