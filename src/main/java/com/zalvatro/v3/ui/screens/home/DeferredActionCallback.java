/*
 * Zero-argument callback that holds one MutableState and, when invoked, passes it to a single
 * screen helper picked by kind out of eighteen branches. Kinds 0 to 2 reach the details screens, 3
 * to 5 the kids tab back handlers, 6 to 8 the home screen, 9 to 13 the kids catalog, 14 and 15 my
 * list, and 16 plus any other value search.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

public final class DeferredActionCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;

    public DeferredActionCallback(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MovieDetailsActions.showTrailerOverlay(this.state);
            case 1:
                return MovieDetailsActions.openTrailerFullScreen(this.state);
            case 2:
                return SeriesDetailsActions.openTrailerFullScreen(this.state);
            case 3:
                return KidsMoviesTabBack.selectMenuTab(this.state);
            case 4:
                return KidsSeriesTabBack.selectMenuTab(this.state);
            case 5:
                return KidsLiveTvTabBack.selectMenuTab(this.state);
            case 6:
                // Kinds 6 and 8 call the same closeDetailsOverlay, so either number gives
                // identical behaviour.
                return HomeScreenKt.closeDetailsOverlay(this.state);
            case 7:
                return HomeScreenKt.clearStateFlag(this.state);
            case 8:
                return HomeScreenKt.closeDetailsOverlay(this.state);
            case 9:
                return KidsCatalogScreenKt.selectSeriesTab(this.state);
            case 10:
                return KidsCatalogScreenKt.selectLiveTvTab(this.state);
            case 11:
                return KidsCatalogScreenKt.clearSelectedContentFromState(this.state);
            case 12:
                return KidsCatalogScreenKt.clearSelectedContent(this.state);
            case 13:
                return KidsCatalogScreenKt.selectMoviesTab(this.state);
            case 14:
                return MyListScreenKt.dismissSeriesOverlay(this.state);
            case 15:
                return MyListScreenKt.dismissMovieOverlay(this.state);
            case 16:
                return SearchScreenKt.clearSelectedContentState(this.state);
            // Reached by kind 17 and by every unlisted kind, including negatives.
            default:
                return SearchScreenKt.clearSelectedContent(this.state);
        }
    }
}
