package com.zalvatro.v3.ui.components;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback wrapper. Variants 0 to 3 need function to be a Function0, and any other
 * variant needs a Function1, or invoke() throws ClassCastException.
 */
public final class ActionLambda implements Function0 {
    // Selects which callback invoke() forwards to.
    public final int variant;
    public final kotlin.Function function;

    public ActionLambda(kotlin.Function function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CustomKeyboardKt.invokeKeyClick((Function0) this.function);
            case 1:
                return CustomKeyboardKt.invokeKeyAction((Function0) this.function);
            case 2:
                return ProfileAvatarKt.invokeAvatarClick((Function0) this.function);
            case 3:
                return ProfileAvatarKt.invokeAvatarFocus((Function0) this.function);
            default:
                return CustomKeyboardKt$CustomKeyboard$1$1$1$3.invokeKeyPress((kotlin.jvm.functions.Function1) this.function);
        }
    }
}
