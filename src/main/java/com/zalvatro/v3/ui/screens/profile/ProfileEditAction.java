/*
 * Wraps one callback into a no-argument action that routes it to the profile edit screen's back,
 * cancel or confirm handler.
 */
package com.zalvatro.v3.ui.screens.profile;

import kotlin.jvm.functions.Function0;

public final class ProfileEditAction implements Function0 {
    public final int kind;
    public final Function0 callback;

    public ProfileEditAction(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes back and kind 1 cancels. Every other value, negatives included, confirms.
        switch (this.kind) {
            case 0:
                return ProfileEditScreenKt$ProfileEditScreen$4.onBackPressed(this.callback);
            case 1:
                return ProfileEditScreenKt.onCancelClick(this.callback);
            default:
                return ProfileEditScreenKt.onConfirmClick(this.callback);
        }
    }
}
