/*
 * Zero-argument action that passes the captured view model and content to a screen's My List
 * toggle function, chosen by selector.
 */
package com.zalvatro.v3.ui.screens.home;

import com.zalvatro.v3.data.model.ApiContent;
import com.zalvatro.v3.viewmodel.HomeViewModel;

import kotlin.jvm.functions.Function0;

public final class HomeContentAction implements Function0 {
    public final int selector;
    public final HomeViewModel model;
    public final ApiContent content;

    public HomeContentAction(HomeViewModel homeViewModel, ApiContent apiContent, int selector) {
        this.selector = selector;
        this.model = homeViewModel;
        this.content = apiContent;
    }

    @Override
    public final Object invoke() {
        // Selectors come in pairs that call the same function: 0 and 1 the home details toggle, 2
        // and 3 the kids one, 4 and 5 the catalog one, and 6 and 7 the My List one. 8, and any
        // other unlisted value including negatives, reaches search.
        switch (this.selector) {
            case 0:
                return HomeScreenKt.toggleMyListFromDetails(this.model, this.content);
            case 1:
                return HomeScreenKt.toggleMyListFromDetails(this.model, this.content);
            case 2:
                return KidsCatalogScreenKt.kidsToggleMyList(this.model, this.content);
            case 3:
                return KidsCatalogScreenKt.kidsToggleMyList(this.model, this.content);
            case 4:
                return MovieCatalogScreenKt.catalogToggleMyList(this.model, this.content);
            case 5:
                return MovieCatalogScreenKt.catalogToggleMyList(this.model, this.content);
            case 6:
                return MyListScreenKt.myListToggleEntry(this.model, this.content);
            case 7:
                return MyListScreenKt.myListToggleEntry(this.model, this.content);
            case 8:
                return SearchScreenKt.searchToggleMyList(this.model, this.content);
            default:
                return SearchScreenKt.searchToggleMyList(this.model, this.content);
        }
    }
}
