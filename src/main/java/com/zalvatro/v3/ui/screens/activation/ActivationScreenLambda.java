/*
 * Lets the activation screen or its body be called later as a Function2, holding the view model,
 * two actions and flags. Both targets take identical arguments, so variant only chooses between
 * them: 0 gives activationScreen, and every other value gives activationScreenBody.
 */
package com.zalvatro.v3.ui.screens.activation;

import androidx.compose.runtime.Composer;

import com.zalvatro.v3.viewmodel.ActivationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActivationScreenLambda implements Function2 {
    // Selects which composable call invoke() forwards to.
    public final int variant;
    public final ActivationViewModel viewModel;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int flags;

    /**
     * The two actions are forwarded in the order given, so swapping them here swaps them in the
     * target call.
     */
    public ActivationScreenLambda(ActivationViewModel activationViewModel, Function0 firstAction, Function0 secondAction, int flags, int variant) {
        this.variant = variant;
        this.viewModel = activationViewModel;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return ActivationScreenKt.activationScreen(this.viewModel, this.firstAction, this.secondAction, this.flags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return ActivationScreenKt.activationScreenBody(this.viewModel, this.firstAction, this.secondAction, this.flags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
