/*
 * Both targets take a Composer and an Integer as their last two arguments, after the five captured
 * values; the Integer is unboxed, so a null second argument throws.
 */
package com.zalvatro.v3.ui.screens.livetv;

import com.zalvatro.v3.ui.screens.profile.ProfileEditScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback shared by two targets. The constructor that ran sets kind, which
 * decides whether f$0 is read as a callback or a String.
 */
public final class LiveTvContentLambda implements Function2 {
    public final int kind;
    public final Object f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final Function0 f$3;
    public final int f$4;

    /**
     * Sets kind 0, for controlBarContent; the second callback goes into f$0 while the first goes
     * into f$3, so controlBarContent still receives them in argument order.
     */
    public LiveTvContentLambda(boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.f$1 = z;
        this.f$2 = z2;
        this.f$3 = function0;
        this.f$0 = function02;
        this.f$4 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return LiveTVScreenKt.controlBarContent(this.f$1, this.f$2, this.f$3, (Function0) this.f$0, this.f$4, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ProfileEditScreenKt.avatarSelectionItemAt((String) this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Sets kind 1, for avatarSelectionItemAt; each argument goes to the field of its position, the
     * String into f$0.
     */
    public LiveTvContentLambda(String str, boolean z, boolean z2, Function0 function0, int i) {
        this.kind = 1;
        this.f$0 = str;
        this.f$1 = z;
        this.f$2 = z2;
        this.f$3 = function0;
        this.f$4 = i;
    }
}
