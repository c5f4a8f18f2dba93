package com.zalvatro.v3.ui.screens.activation;

import androidx.compose.runtime.Composer;

import com.zalvatro.v3.data.local.WatchProgress;
import com.zalvatro.v3.ui.screens.home.HomeScreenKt;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Every constructor fixes its own variant, so the casts in invoke() always match the stored types.
 */
public final class ActivationContentLambda implements Function2 {
    // Selects which composable call invoke() forwards to.
    public final int variant;
    public final Object first;
    public final boolean enabled;
    public final Object second;
    public final Object third;
    public final int flags;

    public ActivationContentLambda(String str, boolean enabled, Function0 function0, Function0 function02, int flags) {
        this.variant = 0;
        this.first = str;
        this.enabled = enabled;
        this.second = function0;
        this.third = function02;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return ActivationScreenKt.activationActions((String) this.first, this.enabled, (Function0) this.second, (Function0) this.third, this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return HomeScreenKt.continueWatchingCard((WatchProgress) this.first, this.enabled, (FocusRequester) this.second, (Function0) this.third, this.flags, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Argument order differs from field order: the icon held in second goes first,
                // then the two strings.
                return HomeScreenKt.posterCard((ImageVector) this.second, (String) this.first, (String) this.third, this.enabled, this.flags, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Variant 1: second holds the FocusRequester passed to continueWatchingCard.
     */
    public ActivationContentLambda(WatchProgress watchProgress, boolean enabled, FocusRequester state, Function0 function0, int flags) {
        this.variant = 1;
        this.first = watchProgress;
        this.enabled = enabled;
        this.second = state;
        this.third = function0;
        this.flags = flags;
    }

    /**
     * Variant 2: fields are filled out of parameter order, with the icon going to second and
     * the first string to first.
     */
    public ActivationContentLambda(ImageVector icon, String str, String str2, boolean enabled, int flags) {
        this.variant = 2;
        this.second = icon;
        this.first = str;
        this.third = str2;
        this.enabled = enabled;
        this.flags = flags;
    }
}
