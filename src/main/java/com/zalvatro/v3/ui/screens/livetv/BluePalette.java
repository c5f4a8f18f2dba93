package com.zalvatro.v3.ui.screens.livetv;

import h2.h_2;

import i0.L_2;
import i0.r_2;

import i2.n_2;

/**
 * One shared set of colours and gradients for the live TV screen. All values are fixed at class
 * initialization, and the getters only read them.
 */
final class BluePalette {
    public static final BluePalette INSTANCE = new BluePalette();
    private static final long accent;
    private static final long accentDeep;
    private static final long accentGlow;
    private static final long accentLight;
    private static final long accentSoft;
    private static final long bgDark;
    private static final i0.n_2 bgGradient;
    private static final long bgMid;
    private static final long cardBg;
    private static final long divider;
    private static final long favorite;
    private static final i0.n_2 headerGradient;
    private static final long live;
    private static final long reconnectBg;
    private static final long reconnectBorder;
    private static final long reconnectText;
    private static final long surface;
    private static final long textMuted;
    private static final long textSecondary;
    private static final i0.n_2 topGlow;

    static {
        i0.n_2 gradient;
        i0.n_2 gradient2;
        i0.n_2 glow;
        // Later entries repeat these literals instead of reading the fields. Changing a field here
        // does not change the gradients or reconnectBorder built from the same literal.
        bgDark = L_2.d(4278716684L);
        bgMid = L_2.d(4279046165L);
        surface = L_2.d(4279506718L);
        accent = L_2.d(4278214054L);
        accentLight = L_2.d(4278233320L);
        accentSoft = L_2.d(4278208128L);
        accentGlow = L_2.d(4278201684L);
        accentDeep = L_2.d(4278197046L);
        live = L_2.d(4293200148L);
        // These four share the base r_2.e and differ only in the fraction: 0.7, 0.45, 0.06 and
        // 0.04.
        textSecondary = r_2.c(r_2.e, 0.7f);
        textMuted = r_2.c(r_2.e, 0.45f);
        divider = r_2.c(r_2.e, 0.06f);
        cardBg = r_2.c(r_2.e, 0.04f);
        reconnectBg = L_2.d(4278850589L);
        // Uses accent's literal at 0.5, so it stays matched to accent only if both are edited
        // together.
        reconnectBorder = r_2.c(L_2.d(4278214054L), 0.5f);
        reconnectText = L_2.d(4284920575L);
        favorite = L_2.d(4294951175L);
        // Three entries with bgDark's literal at both ends and bgMid's in the middle, so the two
        // ends match.
        gradient = a0.c_2.i(n_2.Y(new r_2[]{new r_2(L_2.d(4278716684L)), new r_2(L_2.d(4279046165L)), new r_2(L_2.d(4278716684L))}));
        bgGradient = gradient;
        // The stops at 0.0 and 0.4 use accentGlow's and accent's literals at 0.9 and 0.85. The
        // stop at 0.65 uses r_2.h.
        gradient2 = a0.c_2.e(new h_2[]{new h_2(0.0f, new r_2(r_2.c(L_2.d(4278201684L), 0.9f))), new h_2(0.4f, new r_2(r_2.c(L_2.d(4278214054L), 0.85f))), new h_2(0.65f, new r_2(r_2.h))});
        headerGradient = gradient2;
        // Accent's literal at 0.08, followed by r_2.h.
        glow = a0.c_2.i(n_2.Y(new r_2[]{new r_2(r_2.c(L_2.d(4278214054L), 0.08f)), new r_2(r_2.h)}));
        topGlow = glow;
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private BluePalette() {
    }

    public final long getAccent_0d7_KjU() {
        return accent;
    }

    public final long getAccentDeep_0d7_KjU() {
        return accentDeep;
    }

    public final long getAccentGlow_0d7_KjU() {
        return accentGlow;
    }

    public final long getAccentLight_0d7_KjU() {
        return accentLight;
    }

    public final long getAccentSoft_0d7_KjU() {
        return accentSoft;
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

    public final long getCardBg_0d7_KjU() {
        return cardBg;
    }

    public final long getDivider_0d7_KjU() {
        return divider;
    }

    public final long getFavorite_0d7_KjU() {
        return favorite;
    }

    public final i0.n_2 getHeaderGradient() {
        return headerGradient;
    }

    public final long getLive_0d7_KjU() {
        return live;
    }

    public final long getReconnectBg_0d7_KjU() {
        return reconnectBg;
    }

    public final long getReconnectBorder_0d7_KjU() {
        return reconnectBorder;
    }

    public final long getReconnectText_0d7_KjU() {
        return reconnectText;
    }

    public final long getSurface_0d7_KjU() {
        return surface;
    }

    public final long getTextMuted_0d7_KjU() {
        return textMuted;
    }

    public final long getTextSecondary_0d7_KjU() {
        return textSecondary;
    }

    public final i0.n_2 getTopGlow() {
        return topGlow;
    }
}
