/*
 * Single-argument function that keeps no state but the selector. Selector 0 builds a player view
 * from a Context. Every other selector derives a lazy-list key from one item: 1 a year string, 2 a
 * letter, 3 a My List movie, 4 a My List series, 5 a watch progress entry, and any other value a
 * section.
 */
package com.zalvatro.v3.ui.screens.home;

import android.content.Context;

import com.zalvatro.v3.data.local.WatchProgress;
import com.zalvatro.v3.data.model.ApiContent;
import com.zalvatro.v3.data.model.Section;

import kotlin.jvm.functions.Function1;

public final class HomeLambdaDispatcher implements Function1 {
    // Chooses which of the merged lambda bodies runs in invoke.
    public final int selector;

    public HomeLambdaDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.selector) {
            case 0:
                Context context = (Context) it;
                return TrailerFullScreenActions.createPlayerView(context);
            case 1:
                // The argument is cast to String, so a year passed as a boxed Integer throws
                // ClassCastException.
                String yearInt = (String) it;
                return CatalogYearRow.yearKey(yearInt);
            case 2:
                String letter = (String) it;
                return CatalogLetterRow.letterKey(letter);
            case 3:
                ApiContent movie = (ApiContent) it;
                return MyListMovieRow.movieItemKey(movie);
            case 4:
                ApiContent serie = (ApiContent) it;
                return MyListSeriesRow.serieItemKey(serie);
            case 5:
                WatchProgress progress = (WatchProgress) it;
                return HomeScreenKt.watchProgressKey(progress);
            default:
                Section section = (Section) it;
                return HomeScreenKt.sectionKey(section);
        }
    }
}
