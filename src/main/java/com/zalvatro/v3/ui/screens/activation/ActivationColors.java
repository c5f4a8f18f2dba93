package com.zalvatro.v3.ui.screens.activation;

import a0.c_2;

import i0.L_2;
import i0.r_2;

import i2.n_2;

/**
 * Color palette for the activation screen. Static initialization order matters: the derived colors
 * and gradients read values assigned earlier in this block.
 */
final class ActivationColors {

    public static final ActivationColors INSTANCE = new ActivationColors();

    private static final long accent;
    private static final long accentGlow;
    private static final long accentLight;
    private static final long bgDark;
    private static final i0.n_2 bgGradient;
    private static final long bgMid;
    private static final long divider;
    private static final long live;
    private static final long surface;
    private static final long surfaceLight;
    private static final long textMuted;
    private static final long textPrimary;
    private static final long textSecondary;
    private static final i0.n_2 topGlow;
    private static final long warning;

    private ActivationColors() {
    }

    static {
        bgDark = L_2.d(4278586650L);
        bgMid = L_2.d(4278917417L);
        surface = L_2.d(4279180594L);
        surfaceLight = L_2.d(4279642957L);
        accent = L_2.d(4280191205L);
        accentLight = L_2.d(4284790262L);
        accentGlow = L_2.d(4279060385L);
        live = L_2.d(4293874512L);
        warning = L_2.d(4294945600L);
        // textSecondary, textMuted and divider derive from textPrimary with factors 0.7, 0.4 and
        // 0.06, so changing textPrimary changes all four.
        textPrimary = r_2.e;
        textSecondary = r_2.c(textPrimary, 0.7f);
        textMuted = r_2.c(textPrimary, 0.4f);
        divider = r_2.c(textPrimary, 0.06f);
        r_2 color = new r_2(bgDark);
        r_2 color2 = new r_2(bgMid);
        // Three stops, with bgDark at both ends and bgMid in the middle.
        bgGradient = c_2.i(n_2.Y(new r_2[]{color, color2, new r_2(bgDark)}));
        // Two stops: accent with factor 0.06, then r_2.h.
        topGlow = c_2.i(n_2.Y(new r_2[]{new r_2(r_2.c(accent, 0.06f)), new r_2(r_2.h)}));
    }

    public final long getAccent_0d7_KjU() {
        return accent;
    }

    public final long getAccentGlow_0d7_KjU() {
        return accentGlow;
    }

    public final long getAccentLight_0d7_KjU() {
        return accentLight;
    }

    public final long getBgDark_0d7_KjU() {
        return bgDark;
    }

    public final i0.n_2 getBgGradient() {
        return bgGradient;
    }

    public final long getBgMid_0d7_KjU() {
        return bgMid;
    }

    public final long getDivider_0d7_KjU() {
        return divider;
    }

    public final long getLive_0d7_KjU() {
        return live;
    }

    public final long getSurface_0d7_KjU() {
        return surface;
    }

    public final long getSurfaceLight_0d7_KjU() {
        return surfaceLight;
    }

    public final long getTextMuted_0d7_KjU() {
        return textMuted;
    }

    public final long getTextPrimary_0d7_KjU() {
        return textPrimary;
    }

    public final long getTextSecondary_0d7_KjU() {
        return textSecondary;
    }

    public final i0.n_2 getTopGlow() {
        return topGlow;
    }

    public final long getWarning_0d7_KjU() {
        return warning;
    }
}
