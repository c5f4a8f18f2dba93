/*
 * Wraps the three-argument progress callback and hands its values to
 * NavigationCallbacks.ignoreProgress, which stores nothing and returns Unit.
 */
package com.zalvatro.v3;

import kotlin.jvm.functions.Function3;

public final class IgnoreProgress implements Function3 {
    @Override // Function3
    public final Object invoke(Object movieId, Object positionMs, Object durationMs) {
        // Null values pass all three casts; a value of any other type throws ClassCastException
        // before anything is called.
        return NavigationCallbacks.ignoreProgress((String) movieId, (Long) positionMs, (Long) durationMs);
    }
}
