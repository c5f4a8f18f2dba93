/*
 * Five-argument play request that binds a navigation callback, an ApiContent and an overlay
 * MutableState. It forwards them, together with the incoming url, position, season, episode and
 * episode name, to the handlePlayRequest of one screen. The kind chooses the screen: 0 home, 1
 * kids catalog, 2 movie catalog, 3 my list, anything else search. All five branches pass the
 * arguments in the same order.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.model.ApiContent;

import java.io.Serializable;

public final class ContentSelectAction implements kotlin.jvm.functions.Function5 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onNavigateToPlayer;
    public final ApiContent content;
    public final MutableState selectedOverlay;

    public ContentSelectAction(kotlin.jvm.functions.Function1 onNavigateToPlayer, ApiContent apiContent, MutableState selectedOverlay, int kind) {
        this.kind = kind;
        this.onNavigateToPlayer = onNavigateToPlayer;
        this.content = apiContent;
        this.selectedOverlay = selectedOverlay;
    }

    @Override
    public final Object invoke(Object url, Object position, Object season, Object episode, Object episodeName) {
        switch (this.kind) {
            case 0:
                return HomeScreenKt.handlePlayRequest(this.onNavigateToPlayer, this.content, this.selectedOverlay, (String) url, ((Long) position).longValue(), (String) season, (String) episode, (String) episodeName);
            case 1:
                return KidsCatalogScreenKt.handlePlayRequest(this.onNavigateToPlayer, this.content, this.selectedOverlay, (String) url, ((Long) position).longValue(), (String) season, (String) episode, (String) episodeName);
            case 2:
                return MovieCatalogScreenKt.handlePlayRequest(this.onNavigateToPlayer, this.content, this.selectedOverlay, (String) url, ((Long) position).longValue(), (String) season, (String) episode, (String) episodeName);
            case 3:
                return MyListScreenKt.handlePlayRequest(this.onNavigateToPlayer, this.content, this.selectedOverlay, (String) url, ((Long) position).longValue(), (String) season, (String) episode, (String) episodeName);
            default:
                return SearchScreenKt.handlePlayRequest(this.onNavigateToPlayer, this.content, this.selectedOverlay, (String) url, ((Long) position).longValue(), (String) season, (String) episode, (String) episodeName);
        }
    }
}
