package com.zalvatro.v3.ui.screens.home

import M.H0_2

import P.g1_2
import P.k0_2
import P.x0_2

import coil.compose.SingletonAsyncImageKt

import com.zalvatro.v3.data.model.Subsection

import m1.f0_2

import w.L_2

// Header row with the back button, the subsection logo and its name.
internal class SubsectionHeaderContent(
    private val onBack: () -> Unit,
    private val subsection: Subsection
) : (x.b_2, P.m_2, Int) -> Unit {
    override fun invoke(
        itemScope: x.b_2,
        composer: P.m_2,
        changed: Int
    ) {
        val composerImpl = composer as P.t_2
        // The early return is possible only when bit 0x10 of changed is set and bit 0x1 is clear.
        if ((changed and 0x11) == 16) {
            if (composerImpl.G()) {
                composerImpl.X()
                return
            }
        }
        val verticalAlignment: b0.g_2 = b0.c_2.m
        val baseModifier: b0.m_2 = b0.m_2.a
        val rowModifiers = androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f)
        val rowMeasurePolicy: L_2 = w.K.a(w.i_2.a, verticalAlignment, composer, 48)
        val rowKeyHash = P.B_2.j(composer)
        val rowLocals: x0_2 = composerImpl.l()
        val rowContentModifier = b0.a_2.c(composer, rowModifiers)
        // This constructor is shared with the box node built further down.
        val nodeConstructor: A0.C_2 = A0.f_2.b
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.r0()
        }
        val setMeasurePolicy: A0.e_2 = A0.f_2.e
        P.B_2.s(composer, rowMeasurePolicy, setMeasurePolicy)
        val setLocals: A0.e_2 = A0.f_2.d
        P.B_2.s(composer, rowLocals, setLocals)
        val setKeyHash: A0.e_2 = A0.f_2.f
        // The key hash is written only on first creation or when the stored value differs from it.
        if (composerImpl.S || composerImpl.R() != rowKeyHash) {
            h.e_2.q(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        val setModifier: A0.e_2 = A0.f_2.c
        P.B_2.s(composer, rowContentModifier, setModifier)
        composerImpl.d0(2057135710)
        val remembered = composerImpl.R()
        val empty = P.l_2.a
        // A new interaction source is made only when the slot is empty. The same source feeds the
        // focus state, the focusable modifier and the clickable modifier.
        val interactionSource = (if (remembered === empty) h.e_2.n(composerImpl) else remembered) as v.k_2
        composerImpl.q(false)
        val focusState: k0_2 = f0_2.e(interactionSource, composer, 6)
        val buttonSize = androidx.compose.foundation.layout.d_2.j(baseModifier, 36f)
        val buttonShape: D.d_2 = D.e_2.a
        val clipped = android.support.v4.media.session.b_2.j(buttonSize, buttonShape)
        // When not highlighted, the background uses the base color with factor 0.1 and the border
        // uses it with 0.2.
        val backgroundColor: Long = if (isHighlighted(focusState)) {
            i0.r_2.e
        } else {
            i0.r_2.c(i0.r_2.e, 0.1f)
        }
        val withBackground = androidx.compose.foundation.a_2.b(clipped, backgroundColor, i0.L_2.a)
        val borderWidth = 1f
        val borderColor: Long = if (isHighlighted(focusState)) {
            i0.r_2.e
        } else {
            i0.r_2.c(i0.r_2.e, 0.2f)
        }
        val focusableModifier = androidx.compose.foundation.c_2.b(
            n2.h_2.d(withBackground, borderWidth, borderColor, buttonShape),
            interactionSource,
            1
        )
        // The D-pad action and the click action are separate stored lambdas, each rebuilt only
        // when onBack changed or its slot is empty.
        composerImpl.d0(2057154403)
        val backChangedForDpad = composerImpl.f(onBack)
        var dpadEnterAction = composerImpl.R()
        if (backChangedForDpad || dpadEnterAction === empty) {
            dpadEnterAction = { onBack() }
            composerImpl.o0(dpadEnterAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onDpadEnter = dpadEnterAction as () -> Unit
        composerImpl.q(false)
        // The D-pad modifier wraps the focusable one and is wrapped in turn by the clickable one,
        // so both D-pad enter and click call onBack.
        val dpadModifier = handleDPadEnter(focusableModifier, onDpadEnter)
        composerImpl.d0(2057157987)
        val backChangedForClick = composerImpl.f(onBack)
        var clickAction = composerImpl.R()
        if (backChangedForClick || clickAction === empty) {
            clickAction = { onBack() }
            composerImpl.o0(clickAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = clickAction as () -> Unit
        composerImpl.q(false)
        val clickableModifier = androidx.compose.foundation.a_2.e(dpadModifier, interactionSource, null, false, null, onClick, 28)
        val boxMeasurePolicy: y0.M_2 = w.n_2.e(b0.c_2.g, false)
        val boxKeyHash = P.B_2.j(composer)
        val boxLocals: x0_2 = composerImpl.l()
        val boxContentModifier = b0.a_2.c(composer, clickableModifier)
        composerImpl.h0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.r0()
        }
        P.B_2.s(composer, boxMeasurePolicy, setMeasurePolicy)
        P.B_2.s(composer, boxLocals, setLocals)
        if (composerImpl.S || composerImpl.R() != boxKeyHash) {
            h.e_2.q(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        P.B_2.s(composer, boxContentModifier, setModifier)
        val backIcon: o0.f_2 = android.support.v4.media.session.b_2.w()
        val iconTint: Long = if (isHighlighted(focusState)) i0.r_2.b else i0.r_2.e
        M.J.b(backIcon, "Volver", androidx.compose.foundation.layout.d_2.j(baseModifier, 20f), iconTint, composer, 432, 0)
        composerImpl.q(true)
        w.b_2.b(composer, androidx.compose.foundation.layout.d_2.m(baseModifier, 12f))
        SingletonAsyncImageKt.AsyncImage_3HmZ8SU(
            subsection.logo_url, null,
            androidx.compose.foundation.layout.d_2.j(baseModifier, 24f), null, null, null, null, 0.0f, null, 0, composer, 432, 1016
        )
        w.b_2.b(composer, androidx.compose.foundation.layout.d_2.m(baseModifier, 8f))
        val name = subsection.name
        val textColor: Long = i0.r_2.e
        val fontSize = s0.c_2.v(24)
        val fontWeight: P0.k_2 = P0.k_2.i
        H0_2.b(
            name, w.M_2.a(baseModifier, 1.0f), textColor, fontSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null,
            composer, 200064, 3120, 120784
        )
        composerImpl.q(true)
        w.b_2.b(composer, androidx.compose.foundation.layout.d_2.g(baseModifier, 16f))
    }

    /**
     * The cast fails when the state holds null or a value that is not a Boolean.
     */
    private fun isHighlighted(focusState: g1_2): Boolean {
        return focusState.getValue() as Boolean
    }
}
