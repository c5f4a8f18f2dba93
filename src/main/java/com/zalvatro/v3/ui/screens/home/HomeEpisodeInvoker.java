package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.Composer;

import com.zalvatro.v3.data.model.EpisodeData;
import com.zalvatro.v3.data.model.MovieCatalogItem;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Subject and extra are typed per variant. Variant 0 needs EpisodeData and an Integer, while all
 * others need a MovieCatalogItem and a FocusRequester. A wrong type surfaces only when invoke runs.
 */
public final class HomeEpisodeInvoker implements Function2 {
    // Selects the function that invoke forwards to.
    public final int variant;
    public final Object subject;
    public final String label;
    public final boolean selected;
    public final Object extra;
    public final Function0 onClick;
    public final int changed;

    public HomeEpisodeInvoker(Object subject, String label, boolean selected, Object extra, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.label = label;
        this.selected = selected;
        this.extra = extra;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0:
                // The extra value is cast to Integer without unboxing, so a null extra reaches
                // episodeItem as null instead of throwing here.
                return HomeScreenKt.episodeItem((EpisodeData)this.subject, this.label, this.selected, (Integer)this.extra, this.onClick, this.changed, (Composer)object, ((Integer)object2).intValue());
            default:
                return MovieCatalogScreenKt.movieCatalogCardContent((MovieCatalogItem)this.subject, this.label, this.selected, (FocusRequester)this.extra, this.onClick, this.changed, (Composer)object, ((Integer)object2).intValue());
        }
    }
}
