package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// Animation spec for the player container corner radius
internal val PlayerCornerSpec: @Composable Transition.Segment<PlayerMode>.() -> FiniteAnimationSpec<Dp> = { tween(500) }
