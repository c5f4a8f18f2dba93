/*
 * Captures flags, navigation callbacks and state holders so that a Section passed to invoke can be
 * handed to HomeScreenKt.homeSection together with them. isTv and pinVerified are copied as
 * primitive values at construction, so later changes by the creator are not seen. The State and
 * MutableState fields are references, so they show their contents at the time invoke runs.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import com.zalvatro.v3.data.model.Section;

import kotlin.jvm.functions.Function1;

public final class HomeSectionLambda implements Function1 {
    public final boolean isTv;
    public final boolean pinVerified;
    public final Function1 onNavigate;
    public final Function1 onNavigateToPlayer;
    public final MutableState showSettings;
    public final MutableState pendingPinSection;
    public final State session;
    public final MutableState selectedSection;
    public final MutableState isMenuExpanded;

    public HomeSectionLambda(boolean isTv, boolean pinVerified, Function1 onNavigate, Function1 onNavigateToPlayer, MutableState showSettings, MutableState pendingPinSection, State session, MutableState selectedSection, MutableState isMenuExpanded) {
        this.isTv = isTv;
        this.pinVerified = pinVerified;
        this.onNavigate = onNavigate;
        this.onNavigateToPlayer = onNavigateToPlayer;
        this.showSettings = showSettings;
        this.pendingPinSection = pendingPinSection;
        this.session = session;
        this.selectedSection = selectedSection;
        this.isMenuExpanded = isMenuExpanded;
    }

    @Override
    public final Object invoke(Object object) {
        // The Section argument goes last, after the nine captured values, and any argument that is
        // not a Section throws ClassCastException.
        return HomeScreenKt.homeSection(this.isTv, this.pinVerified, this.onNavigate, this.onNavigateToPlayer, this.showSettings, this.pendingPinSection, this.session, this.selectedSection, this.isMenuExpanded, (Section) object);
    }
}
