package com.zalvatro.v3.ui.screens.home;

import com.zalvatro.v3.data.model.ApiContent;

/**
 * Kind 0 forwards as a movie click. Every other kind passes the same callback and content to
 * forwardMovieAction.
 */
public final class HeroCarouselAction implements v2.a_2 {
    public final int kind;
    public final v2.c_2 onClick;
    public final ApiContent content;

    public HeroCarouselAction(v2.c_2 onClick, ApiContent apiContent, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.content = apiContent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomeScreenKt$HeroCarousel$2$1.forwardMovieClick(this.onClick, this.content);
            default:
                return HomeScreenKt$HeroCarousel$2$1.forwardMovieAction(this.onClick, this.content);
        }
    }
}
