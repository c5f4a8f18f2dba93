/*
 * Wraps the content click in a Function1 and forwards it to NavigationCallbacks.ignoreContent. The
 * navigation state is left untouched and the call returns Unit.
 */
package com.zalvatro.v3;

import com.zalvatro.v3.data.model.ApiContent;

public final class IgnoreContentClick implements kotlin.jvm.functions.Function1 {
    @Override // Function1
    public final Object invoke(Object content) {
        // The value must be an ApiContent or the cast throws ClassCastException; null passes the
        // cast.
        return NavigationCallbacks.ignoreContent((ApiContent) content);
    }
}
