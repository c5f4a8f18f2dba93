package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.model.ApiContent;

import java.io.Serializable;

/**
 * Routes a play request to one of five screens: 0 home, 1 kids, 2 movie catalog, 3 my list, and
 * any other value to search.
 */
public final class ContentSelectAction implements kotlin.jvm.functions.Function5 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final ApiContent content;
    public final MutableState state;

    public ContentSelectAction(kotlin.jvm.functions.Function1 onSelect, ApiContent apiContent, MutableState state, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.content = apiContent;
        this.state = state;
    }

    @Override
    public final Object invoke(Object text, Object number, Object secondText, Object thirdText, Object fourthText) {
        switch (this.kind) {
            case 0:
                return HomeScreenKt.handlePlayRequest(this.onSelect, this.content, this.state, (String) text, ((Long) number).longValue(), (String) secondText, (String) thirdText, (String) fourthText);
            case 1:
                return KidsCatalogScreenKt.handlePlayRequest(this.onSelect, this.content, this.state, (String) text, ((Long) number).longValue(), (String) secondText, (String) thirdText, (String) fourthText);
            case 2:
                return MovieCatalogScreenKt.handlePlayRequest(this.onSelect, this.content, this.state, (String) text, ((Long) number).longValue(), (String) secondText, (String) thirdText, (String) fourthText);
            case 3:
                return MyListScreenKt.handlePlayRequest(this.onSelect, this.content, this.state, (String) text, ((Long) number).longValue(), (String) secondText, (String) thirdText, (String) fourthText);
            default:
                return SearchScreenKt.handlePlayRequest(this.onSelect, this.content, this.state, (String) text, ((Long) number).longValue(), (String) secondText, (String) thirdText, (String) fourthText);
        }
    }
}
