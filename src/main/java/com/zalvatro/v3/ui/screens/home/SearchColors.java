package com.zalvatro.v3.ui.screens.home;

import i0.L_2;
import i0.r_2;

/**
 * A single shared palette for the search screen. All values are fixed when the class loads and are
 * only read through the getters.
 */
public final class SearchColors {
    public static final int $stable = 0;
    public static final SearchColors INSTANCE = new SearchColors();
    private static final long accent = L_2.d(4278214054L);
    private static final long accentLight = L_2.d(4280391411L);
    private static final long serieColor = L_2.d(4289415100L);
    private static final long movieColor = L_2.d(4282557941L);
    /**
     * The first and last stops share one value, so both edges of the gradient match.
     */
    private static final i0.n_2 backgroundGradient = a0.c_2.i(i2.n_2.Y(new r_2[] {new r_2(L_2.d(4278190080L)), new r_2(L_2.d(4278520596L)), new r_2(L_2.d(4278851112L)), new r_2(L_2.d(4278190080L))}));
    private static final long keyboardBg = L_2.d(4279900718L);
    private static final long keyDefault = L_2.d(4280953406L);
    /**
     * Same value as accent, so a focused key shows the accent color.
     */
    private static final long keyFocused = L_2.d(4278214054L);
    private static final long keyText = r_2.e;

    private SearchColors() {
    }

    public final long getAccent_0d7_KjU() {
        return accent;
    }

    public final long getAccentLight_0d7_KjU() {
        return accentLight;
    }

    public final i0.n_2 getBackgroundGradient() {
        return backgroundGradient;
    }

    public final long getKeyDefault_0d7_KjU() {
        return keyDefault;
    }

    public final long getKeyFocused_0d7_KjU() {
        return keyFocused;
    }

    public final long getKeyText_0d7_KjU() {
        return keyText;
    }

    public final long getKeyboardBg_0d7_KjU() {
        return keyboardBg;
    }

    public final long getMovieColor_0d7_KjU() {
        return movieColor;
    }

    public final long getSerieColor_0d7_KjU() {
        return serieColor;
    }
}
