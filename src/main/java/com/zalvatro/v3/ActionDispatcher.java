/*
 * Wraps one of several NavigationCallbacks calls as a no-argument Kotlin function, with the call
 * chosen by the integer kind fixed at construction. When invoked, it passes the stored argument to
 * that callback: kinds 0, 2 and 3 show profile selection, kinds 1 and 4 to 7 show home, and every
 * other kind finishes the activity.
 */
package com.zalvatro.v3;

import androidx.compose.runtime.MutableState;

public final class ActionDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object argument;

    /**
     * Kinds 0 to 7 take a MutableState argument. Any other kind expects a MainActivity, so kind and
     * argument must be chosen together or the cast throws ClassCastException.
     */
    public ActionDispatcher(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override // Function0
    public final Object invoke() {
        // Both fields are final, so a given instance runs the same action on every call and
        // returns whatever that callback returns.
        switch (this.kind) {
            case 0:
                return NavigationCallbacks.showProfileSelection((MutableState) this.argument);
            case 1:
                return NavigationCallbacks.showHome((MutableState) this.argument);
            case 2:
                return NavigationCallbacks.showProfileSelection((MutableState) this.argument);
            case 3:
                return NavigationCallbacks.showProfileSelection((MutableState) this.argument);
            case 4:
                return NavigationCallbacks.showHome((MutableState) this.argument);
            case 5:
                return NavigationCallbacks.showHome((MutableState) this.argument);
            case 6:
                return NavigationCallbacks.showHome((MutableState) this.argument);
            case 7:
                return NavigationCallbacks.showHome((MutableState) this.argument);
            default:
                return NavigationCallbacks.finishActivity((MainActivity) this.argument);
        }
    }
}
