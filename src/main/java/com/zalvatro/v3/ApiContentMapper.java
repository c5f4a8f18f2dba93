package com.zalvatro.v3;

import com.zalvatro.v3.data.model.ApiContent;

public final class ApiContentMapper implements kotlin.jvm.functions.Function1 {
    @Override // v2.c_2
    public final Object invoke(Object obj) {
        // The value must be an ApiContent or the cast throws ClassCastException; null passes the
        // cast.
        return MainActivity$onCreate$2$1.ignoreContent((ApiContent) obj);
    }
}
