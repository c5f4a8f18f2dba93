/*
 * Adapts a (Composer, changed) call into one of three composable helpers, keeping their arguments
 * in four untyped slots and two ints. Each branch casts the slots to the types its target needs,
 * so what first to fourth hold depends wholly on the selector. Selector 1 reads a UserSession, a
 * String and two Function0 for the settings overlay. Any value other than 0 and 1 reads an
 * ApiContent, an Integer, a String and a Function0 for a My List movie card.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.Composer;

import com.zalvatro.v3.data.model.ApiContent;
import com.zalvatro.v3.viewmodel.HomeViewModel;
import com.zalvatro.v3.viewmodel.UserSession;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeComposableLambda implements Function2 {
    public final int selector;
    /**
     * A slot whose contents do not match the selector shows up only as a ClassCastException when
     * invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * In every branch, firstIndex and secondIndex are forwarded as the two int arguments right
     * before the composer.
     */
    public final int firstIndex;
    public final int secondIndex;

    public HomeComposableLambda(Object first, Object second, Object third, Object fourth, int firstIndex, int secondIndex, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Selector 0 expects Function1, Function1, Modifier and HomeViewModel.
                return HomeScreenKt.HomeScreen$lambda$6$lambda$1((Function1) this.first, (Function1) this.second, (Modifier) this.third, (HomeViewModel) this.fourth, this.firstIndex, this.secondIndex, composer, changed);
            case 1:
                Composer settingsComposer = (Composer) composerArg;
                int settingsChanged = ((Integer) changedArg).intValue();
                return HomeScreenKt.SettingsOverlay$lambda$13((UserSession) this.first, (String) this.second, (Function0) this.third, (Function0) this.fourth, this.firstIndex, this.secondIndex, settingsComposer, settingsChanged);
            default:
                Composer cardComposer = (Composer) composerArg;
                int cardChanged = ((Integer) changedArg).intValue();
                // The second slot is only cast to Integer, not unboxed, so a null there reaches
                // renderMovieCard as null.
                return MyListScreenKt.MyListScreen$lambda$40$lambda$8$renderMovieCard((ApiContent) this.first, (Integer) this.second, (String) this.third, (Function0) this.fourth, this.firstIndex, this.secondIndex, cardComposer, cardChanged);
        }
    }
}
