/*
 * Zero-argument callback that wraps one Function0 and, when invoked, passes it to a helper picked
 * by kind. The helpers cover details overlays, the subsection selector, trailer full screen, and
 * back or header actions on the catalog, my list, home, kids and search screens. The stored action
 * is the only argument every branch receives.
 */
package com.zalvatro.v3.ui.screens.home;

public final class NavigationCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    /**
     * No range check is done on kind; a value outside 0 to 16 falls to
     * SearchScreenKt.invokeAction.
     */
    public NavigationCallback(kotlin.jvm.functions.Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MovieDetailsActions.toggleMyList(this.action);
            case 1:
                return MovieDetailsActions.dismissOverlay(this.action);
            case 2:
                return SeriesDetailsActions.invokeDismiss(this.action);
            case 3:
                return SeriesDetailsActions.invokeCallback(this.action);
            case 4:
                return SubsectionSelectorActions.dismiss(this.action);
            case 5:
                return TrailerFullScreenActions.invokeDismiss(this.action);
            case 6:
                return TrailerFullScreenActions.invokeDismissFromButton(this.action);
            // Kinds 7 and 8, and likewise 9 and 10, pair two helpers from the same
            // MovieCatalogScreen or MyListScreen inner class with the same action.
            case 7:
                return MovieCatalogScreenKt$MovieCatalogScreen$3$3$1$1.invokeBackAction(this.action);
            case 8:
                return MovieCatalogScreenKt$MovieCatalogScreen$3$3$1$1.invokeBackButton(this.action);
            case 9:
                return MyListScreenKt$MyListScreen$2$1$1$1.runBackFromButton(this.action);
            case 10:
                return MyListScreenKt$MyListScreen$2$1$1$1.runBackFromHeader(this.action);
            case 11:
                // Kind 11 is the only route into HomeScreenKt here.
                return HomeScreenKt.trailerFullScreenDismiss(this.action);
            case 12:
                return KidsCatalogScreenKt.invokeBack(this.action);
            case 13:
                return KidsCatalogScreenKt.invokeOnClick(this.action);
            case 14:
                return MovieCatalogScreenKt.invokeBackAction(this.action);
            case 15:
                return MyListScreenKt.invokeOnBack(this.action);
            case 16:
                return SearchScreenKt.runBackAction(this.action);
            default:
                return SearchScreenKt.invokeAction(this.action);
        }
    }
}
