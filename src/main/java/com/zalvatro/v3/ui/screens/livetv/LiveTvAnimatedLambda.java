/*
 * Adapts one of two handlers to a one-argument callback: kind, fixed at construction, picks the
 * handler, and the three captured objects plus the call's argument are cast to that handler's
 * parameter types. If the stored objects do not match the kind, ClassCastException is thrown only
 * when invoke runs, not at construction.
 */
package com.zalvatro.v3.ui.screens.livetv;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LiveTvAnimatedLambda implements Function1 {
    public final int kind;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;

    /**
     * The kind is the last constructor argument but the first field set.
     */
    public LiveTvAnimatedLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 needs a callback, a PointerInputScope and a zero-argument callback. Any other id needs three
        // states and an Integer.
        switch (this.kind) {
            case 0:
                return PlayerTapCallbacks.onInputEvent((Function1) this.f$0, (PointerInputScope) this.f$1, (Function0) this.f$2, (Offset) obj);
            default:
                return SplitMenuCallbacks.onRemoveChannel((MutableState) this.f$0, (MutableState) this.f$1, (MutableState) this.f$2, (Integer) obj);
        }
    }
}
