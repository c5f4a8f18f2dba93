package com.zalvatro.v3.ui.screens.home;

import P.k0_2;

import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;

/**
 * Kinds 0 to 3 each expect a different value type. Any other kind treats value as a FrameLayout.
 */
public final class PlayerCallback implements v2.c_2 {
    public final int kind;
    public final k0_2 state;

    public PlayerCallback(k0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return HomeScreenKt$HomeScreen$6$2$1.collapseTouchMenu(this.state, (h0.b_2) value);
            case 1:
                return HomeScreenKt$TrailerFullScreen$3.attachPlayer(this.state, (PlayerView) value);
            case 2:
                // value must be a non-null Boolean, since unboxing null throws
                // NullPointerException.
                boolean flag = ((Boolean) value).booleanValue();
                return HomeScreenKt.setStateFlag(this.state, flag);
            case 3:
                return HomeScreenKt.trailerBackgroundEffect(this.state, (P.N_2) value);
            default:
                return HomeScreenKt.frameLayoutContent(this.state, (FrameLayout) value);
        }
    }
}
