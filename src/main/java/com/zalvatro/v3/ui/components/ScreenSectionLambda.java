/*
 * Defers one of four composable calls as a Function2 that is invoked with a Composer and a boxed
 * int. Construction stores two objects, a Modifier and two ints. invoke casts the objects
 * according to variant and forwards them, passing flags and then extraFlags after each call's own
 * arguments in every branch.
 */
package com.zalvatro.v3.ui.components;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.zalvatro.v3.data.model.Subsection;
import com.zalvatro.v3.ui.screens.home.HomeScreenKt;
import com.zalvatro.v3.ui.screens.home.SearchScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenSectionLambda implements Function2 {
    // Selects which composable call invoke() forwards to.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    public final int flags;
    public final int extraFlags;

    /**
     * Required for variant 2, where second is a String. Also fits variant 0, with a Function1 first
     * and a Function0 second.
     */
    public ScreenSectionLambda(Object first, Object second, Modifier modifier, int flags, int extraFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Stores the trailing Function0 in second, which fits variants 1 and 3, where second is cast
     * to Function0 and first is a Subsection or a String.
     */
    public ScreenSectionLambda(Object first, Modifier modifier, Function0 function0, int flags, int extraFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.modifier = modifier;
        this.second = function0;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each case casts first and second afresh. In variant 2 both are Strings, so a Function0
        // stored in second fails there with ClassCastException. Any variant above 2 goes to
        // updateSearchKey.
        switch (this.variant) {
            case 0:
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.first;
                Function0 function0 = (Function0) this.second;
                return CustomKeyboardKt.customKeyboardContent(function1, function0, this.modifier, this.flags, this.extraFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                // Here the Modifier sits between the Subsection and the action, while the keyboard
                // call in case 0 passes it after both objects.
                return HomeScreenKt.subsectionItem((Subsection) this.first, this.modifier, (Function0) this.second, this.flags, this.extraFlags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return HomeScreenKt.trailerBackground((String) this.first, (String) this.second, this.modifier, this.flags, this.extraFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SearchScreenKt.updateSearchKey((String) this.first, this.modifier, (Function0) this.second, this.flags, this.extraFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
