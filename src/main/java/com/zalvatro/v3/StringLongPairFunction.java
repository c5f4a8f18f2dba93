package com.zalvatro.v3;

import kotlin.jvm.functions.Function3;

public final class StringLongPairFunction implements Function3 {
    @Override // v2.f_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return MainActivity$onCreate$2$1.ignoreProgress((String) obj, (Long) obj2, (Long) obj3);
    }
}
