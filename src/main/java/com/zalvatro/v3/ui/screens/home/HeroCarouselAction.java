/*
 * Zero-argument action that pairs an onClick callback with an ApiContent and, when invoked,
 * forwards both to one of two HeroCarousel helpers picked by kind.
 */
package com.zalvatro.v3.ui.screens.home;

import com.zalvatro.v3.data.model.ApiContent;

public final class HeroCarouselAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onClick;
    public final ApiContent content;

    public HeroCarouselAction(kotlin.jvm.functions.Function1 onClick, ApiContent apiContent, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.content = apiContent;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 reaches forwardMovieClick; any other value falls to forwardMovieAction.
        switch (this.kind) {
            case 0:
                return HomeScreenKt$HeroCarousel$2$1.forwardMovieClick(this.onClick, this.content);
            default:
                return HomeScreenKt$HeroCarousel$2$1.forwardMovieAction(this.onClick, this.content);
        }
    }
}
