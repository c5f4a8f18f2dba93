/*
 * Zero-argument action that holds an onPlay callback and an ApiContent, and on invoke passes both
 * to one of two MovieDetailsActions helpers chosen by kind.
 */
package com.zalvatro.v3.ui.screens.home;

import com.zalvatro.v3.data.model.ApiContent;

public final class ContentActionLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function2 onPlay;
    public final ApiContent content;

    public ContentActionLambda(kotlin.jvm.functions.Function2 onPlay, ApiContent apiContent, int kind) {
        this.kind = kind;
        this.onPlay = onPlay;
        this.content = apiContent;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects playFromBeginning; every other kind, negatives included, selects
        // playFromStart.
        switch (this.kind) {
            case 0:
                return MovieDetailsActions.playFromBeginning(this.onPlay, this.content);
            default:
                return MovieDetailsActions.playFromStart(this.onPlay, this.content);
        }
    }
}
