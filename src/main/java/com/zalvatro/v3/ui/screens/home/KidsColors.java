package com.zalvatro.v3.ui.screens.home;

import i0.L_2;

import java.util.List;

/**
 * Singleton palette. Every value is computed once at class load and never reassigned.
 */
public final class KidsColors {
    public static final int $stable = 8;

    public static final KidsColors INSTANCE = new KidsColors();
    private static final long pink = L_2.d(4294929309L);
    private static final long purple = L_2.d(4289415100L);
    private static final long blue = L_2.d(4282557941L);
    private static final long green = L_2.d(4284922730L);
    private static final long orange = L_2.d(4294942531L);
    private static final long yellow = L_2.d(4294951698L);
    private static final long red = L_2.d(4293874512L);
    private static final long cyan = L_2.d(4280731354L);
    /**
     * The first and last stops are the same value, so the gradient ends where it begins.
     */
    private static final i0.n_2 backgroundGradient = a0.c_2.i(i2.n_2.Y(new i0.r_2[]{new i0.r_2(L_2.d(4279895347L)), new i0.r_2(L_2.d(4279049022L)), new i0.r_2(L_2.d(4278855239L)), new i0.r_2(L_2.d(4279895347L))}));
    /**
     * Starts with the same literal as pink. The second stop appears in no single-color field.
     */
    private static final List<i0.r_2> moviesGradient = i2.n_2.Y(new i0.r_2[]{new i0.r_2(L_2.d(4294929309L)), new i0.r_2(L_2.d(4294938195L))});
    /**
     * Repeats purple's and blue's literals rather than the fields, so editing those fields does
     * not update this list.
     */
    private static final List<i0.r_2> seriesGradient = i2.n_2.Y(new i0.r_2[]{new i0.r_2(L_2.d(4289415100L)), new i0.r_2(L_2.d(4282557941L))});
    /**
     * Repeats the green and cyan literals.
     */
    private static final List<i0.r_2> liveTvGradient = i2.n_2.Y(new i0.r_2[]{new i0.r_2(L_2.d(4284922730L)), new i0.r_2(L_2.d(4280731354L))});
    /**
     * The same eight literals as the single-color fields, in their declaration order from pink to
     * cyan. Edit both places together.
     */
    private static final List<i0.r_2> cardColors = i2.n_2.Y(new i0.r_2[]{new i0.r_2(L_2.d(4294929309L)), new i0.r_2(L_2.d(4289415100L)), new i0.r_2(L_2.d(4282557941L)), new i0.r_2(L_2.d(4284922730L)), new i0.r_2(L_2.d(4294942531L)), new i0.r_2(L_2.d(4294951698L)), new i0.r_2(L_2.d(4293874512L)), new i0.r_2(L_2.d(4280731354L))});
    /**
     * Seven stops whose values appear in no other field.
     */
    private static final List<i0.r_2> rainbow = i2.n_2.Y(new i0.r_2[]{new i0.r_2(L_2.d(4294901760L)), new i0.r_2(L_2.d(4294934272L)), new i0.r_2(L_2.d(4294967040L)), new i0.r_2(L_2.d(4278255360L)), new i0.r_2(L_2.d(4278190335L)), new i0.r_2(L_2.d(4283105410L)), new i0.r_2(L_2.d(4287889619L))});

    private KidsColors() {
    }

    public final i0.n_2 getBackgroundGradient() {
        return backgroundGradient;
    }

    public final long getBlue_0d7_KjU() {
        return blue;
    }

    public final List<i0.r_2> getCardColors() {
        return cardColors;
    }

    public final long getCyan_0d7_KjU() {
        return cyan;
    }

    public final long getGreen_0d7_KjU() {
        return green;
    }

    public final List<i0.r_2> getLiveTvGradient() {
        return liveTvGradient;
    }

    public final List<i0.r_2> getMoviesGradient() {
        return moviesGradient;
    }

    public final long getOrange_0d7_KjU() {
        return orange;
    }

    public final long getPink_0d7_KjU() {
        return pink;
    }

    public final long getPurple_0d7_KjU() {
        return purple;
    }

    public final List<i0.r_2> getRainbow() {
        return rainbow;
    }

    public final long getRed_0d7_KjU() {
        return red;
    }

    public final List<i0.r_2> getSeriesGradient() {
        return seriesGradient;
    }

    public final long getYellow_0d7_KjU() {
        return yellow;
    }
}
