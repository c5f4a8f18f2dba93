/*
 * One-argument callback that holds a MutableState and forwards it, with the incoming value cast
 * per kind, to a touch-menu, trailer or home-screen helper.
 */
package com.zalvatro.v3.ui.screens.home;

import androidx.compose.runtime.MutableState;

import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;

public final class PlayerCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MutableState state;

    public PlayerCallback(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 takes an Offset, 1 a PlayerView, 2 a Boolean, 3 a DisposableEffectScope and every
        // other kind a FrameLayout.
        switch (this.kind) {
            case 0:
                return TouchMenuActions.collapseTouchMenu(this.state, (androidx.compose.ui.geometry.Offset) value);
            case 1:
                return TrailerFullScreenActions.attachPlayer(this.state, (PlayerView) value);
            case 2:
                // Unboxing here throws on a null value.
                boolean flag = ((Boolean) value).booleanValue();
                return HomeScreenKt.setStateFlag(this.state, flag);
            case 3:
                return HomeScreenKt.releaseTrailerOnDispose(this.state, (androidx.compose.runtime.DisposableEffectScope) value);
            default:
                return HomeScreenKt.updateTrailerBackgroundView(this.state, (FrameLayout) value);
        }
    }
}
