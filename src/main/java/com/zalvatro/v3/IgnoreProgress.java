package com.zalvatro.v3;

import kotlin.jvm.functions.Function3;

public final class IgnoreProgress implements Function3 {
    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return NavigationCallbacks.ignoreProgress((String) obj, (Long) obj2, (Long) obj3);
    }
}
