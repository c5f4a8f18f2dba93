/*
 * Receives a Composer and a changed mask and passes them, after the same eight captured values, to
 * one of two home-screen composable helpers. Selector 0 calls
 * HomeScreenKt.ContinueWatching$lambda$14 and any other value calls
 * SeriesDetailsOverlay$lambda$13. The captured content, progress, view model and three callbacks
 * go to either target in the same order.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.Composer;

import com.zalvatro.v3.data.local.WatchProgress;
import com.zalvatro.v3.data.model.ApiContent;
import com.zalvatro.v3.viewmodel.HomeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class ContinueWatchingLambda implements Function2 {
    public final int selector;
    public final ApiContent content;
    /**
     * A final primitive, so it is fixed at construction and later changes at the call site are not
     * seen by this instance.
     */
    public final boolean visible;
    public final WatchProgress progress;
    public final HomeViewModel model;
    public final Function0 onAction;
    public final Function5 onToggle;
    public final Function0 onDismiss;
    /**
     * Never read in invoke, only forwarded as the int argument just before the composer.
     */
    public final int flags;

    public ContinueWatchingLambda(ApiContent apiContent, boolean visible, WatchProgress watchProgress, HomeViewModel homeViewModel, Function0 onAction, Function5 onToggle, Function0 onDismiss, int flags, int selector) {
        this.selector = selector;
        this.content = apiContent;
        this.visible = visible;
        this.progress = watchProgress;
        this.model = homeViewModel;
        this.onAction = onAction;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches cast and unbox the arguments the same way, and only the target function
        // differs. A null changedArg throws NullPointerException on unboxing.
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return HomeScreenKt.ContinueWatching$lambda$14(this.content, this.visible, this.progress, this.model, this.onAction, this.onToggle, this.onDismiss, this.flags, composer, changed);
            default:
                Composer overlayComposer = (Composer) composerArg;
                int overlayChanged = ((Integer) changedArg).intValue();
                return HomeScreenKt.SeriesDetailsOverlay$lambda$13(this.content, this.visible, this.progress, this.model, this.onAction, this.onToggle, this.onDismiss, this.flags, overlayComposer, overlayChanged);
        }
    }
}
