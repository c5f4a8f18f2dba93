package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.model.Section;

import kotlin.jvm.functions.Function1;

/**
 * Adapts HomeScreenKt.homeSection to a one-argument function: the eight captured values are fixed
 * at construction, and each call supplies only the Section.
 */
public final class HomeSectionLambda implements Function1 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final MutableState firstState;
    public final MutableState secondState;
    public final State sharedState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    public HomeSectionLambda(boolean firstFlag, boolean secondFlag, Function1 firstCallback, Function1 secondCallback, MutableState firstState, MutableState secondState, State sharedState, MutableState thirdState, MutableState fourthState) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.firstState = firstState;
        this.secondState = secondState;
        this.sharedState = sharedState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is cast to Section, so any other type throws ClassCastException. A null
        // passes the cast and reaches homeSection as null.
        return HomeScreenKt.homeSection(this.firstFlag, this.secondFlag, this.firstCallback, this.secondCallback, this.firstState, this.secondState, this.sharedState, this.thirdState, this.fourthState, (Section) object);
    }
}
