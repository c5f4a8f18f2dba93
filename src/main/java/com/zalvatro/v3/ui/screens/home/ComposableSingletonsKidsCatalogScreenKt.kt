package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsKidsCatalogScreenKt {

    /**
     * Identical to lambda3; both draw the "recently seen" header with the Yellow and Orange colour
     * list.
     */
    @JvmField
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        KidsSectionHeader(D2.j_2.F(), "Reci\u00e9n Visto", "Contin\u00faa donde te quedaste", listOf(KidsColors.Yellow, KidsColors.Orange))
    }

    /**
     * The movie, series and channel empty messages differ only in their text and second argument.
     */
    @JvmField
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        KidsEmptyMessage("No hay pel\u00edculas disponibles", android.support.v4.media.session.b_2.B())
    }

    @JvmField
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        KidsSectionHeader(D2.j_2.F(), "Reci\u00e9n Visto", "Contin\u00faa donde te quedaste", listOf(KidsColors.Yellow, KidsColors.Orange))
    }

    @JvmField
    val lambda4: @Composable LazyItemScope.() -> Unit = {
        KidsEmptyMessage("No hay series disponibles", android.support.v4.media.session.b_2.E())
    }

    @JvmField
    val lambda5: @Composable LazyItemScope.() -> Unit = {
        KidsEmptyMessage("No hay canales disponibles", P2.l_2.z())
    }
}
