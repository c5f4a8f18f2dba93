package com.zalvatro.v3;

import androidx.compose.runtime.MutableState;

public final class ActionDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object argument;

    /**
     * Kinds 0 to 7 take a MutableState argument. Any other kind expects a MainActivity, so kind and
     * argument must be chosen together or the cast throws ClassCastException.
     */
    public ActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.argument = obj;
    }

    @Override // v2.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivity$onCreate$2$1.onBackToProfiles$lambda$20((MutableState) this.argument);
            case 1:
                return MainActivity$onCreate$2$1.goHomeAfterRoute$lambda$23((MutableState) this.argument);
            case 2:
                return MainActivity$onCreate$2$1.showProfileSelectionAgain$lambda$16((MutableState) this.argument);
            case 3:
                return MainActivity$onCreate$2$1.showProfileSelection$lambda$15((MutableState) this.argument);
            case 4:
                return MainActivity$onCreate$2$1.openHome$lambda$27((MutableState) this.argument);
            case 5:
                return MainActivity$onCreate$2$1.showHome$lambda$11((MutableState) this.argument);
            case 6:
                return MainActivity$onCreate$2$1.showHomeOnBack$lambda$34((MutableState) this.argument);
            case 7:
                return MainActivity$onCreate$2$1.goHome$lambda$33((MutableState) this.argument);
            // Reached for every kind above 7 and for negative kinds.
            default:
                return MainActivity$onCreate$2$1.finishActivity$lambda$18((MainActivity) this.argument);
        }
    }
}
