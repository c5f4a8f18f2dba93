/*
 * Defers one of three small composables as a Function2 over a single stored value, an enabled
 * boolean and flags. invoke casts value according to variant: a String code for 0, an
 * ActivationUiState for 1, and a Function0 click action for 2 and above.
 */
package com.zalvatro.v3.ui.screens.activation;

import androidx.compose.runtime.Composer;

import com.zalvatro.v3.ui.screens.profile.ProfileSelectionScreenKt;
import com.zalvatro.v3.viewmodel.ActivationUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActivationStateLambda implements Function2 {
    // Selects which composable call invoke() forwards to.
    public final int variant;
    public final boolean enabled;
    public final Object value;
    public final int flags;

    /**
     * General constructor. Nothing checks that value matches variant, so a mismatch throws
     * ClassCastException only when invoke runs.
     */
    public ActivationStateLambda(Object value, boolean enabled, int flags, int variant) {
        this.variant = variant;
        this.value = value;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return ActivationScreenKt.codeDisplay((String) this.value, this.enabled, this.flags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ActivationScreenKt.activationStatusPanel((ActivationUiState) this.value, this.enabled, this.flags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ProfileSelectionScreenKt.addProfileCard(this.enabled, (Function0) this.value, this.flags, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Fixes variant to 2. addProfileCard receives enabled first and this action second, the
     * reverse of the field order in this constructor's counterpart.
     */
    public ActivationStateLambda(boolean enabled, Function0 function0, int flags) {
        this.variant = 2;
        this.enabled = enabled;
        this.value = function0;
        this.flags = flags;
    }
}
