package com.zalvatro.v3.ui.screens.home;

import com.zalvatro.v3.data.model.ApiContent;
import com.zalvatro.v3.viewmodel.HomeViewModel;

import kotlin.jvm.functions.Function0;

/**
 * No-argument action that runs one of ten handlers with the captured view model and content.
 */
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
        // Selectors 0 to 8 have explicit cases. The default catches every other value, so an
        // out-of-range selector runs the last search handler instead of failing.
        switch (this.selector) {
            case 0:
                return HomeScreenKt.toggleMyListFromDetails(this.model, this.content);
            case 1:
                return HomeScreenKt.toggleMyListFromDetails(this.model, this.content);
            case 2:
                return KidsCatalogScreenKt.KidsCatalogScreen$lambda$12$lambda$3$lambda$2$lambda$1$lambda$0(this.model, this.content);
            case 3:
                return KidsCatalogScreenKt.renderCatalogItem$lambda$18(this.model, this.content);
            case 4:
                return MovieCatalogScreenKt.MovieCatalogScreen$lambda$31$lambda$22$lambda$20$lambda$19(this.model, this.content);
            case 5:
                return MovieCatalogScreenKt.ItemContent$lambda$39$lambda$35(this.model, this.content);
            case 6:
                return MyListScreenKt.MyListScreen$lambda$40$lambda$8$lambda$7$lambda$6(this.model, this.content);
            case 7:
                return MyListScreenKt.MyListScreen$lambda$40$lambda$9$lambda$5$lambda$4$lambda$3(this.model, this.content);
            case 8:
                return SearchScreenKt.SearchScreen$lambda$28$lambda$21$lambda$11$lambda$3$lambda$2(this.model, this.content);
            default:
                return SearchScreenKt.SearchScreen$lambda$28$lambda$26$lambda$19$lambda$8$lambda$7(this.model, this.content);
        }
    }
}
