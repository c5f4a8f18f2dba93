package com.zalvatro.v3

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// =============================================
// SPLASH LOADING SCREEN
// =============================================
@Composable
fun SplashLoadingScreen() {
    // The transition keeps running for as long as this composable stays in composition.
    val pulse = rememberInfiniteTransition(label = "splash")
    // Opacity eases from 0.5 to 1 over 1200 ms and then back, so one full pulse takes 2400 ms and
    // the logo never fades out completely.
    val alpha by pulse.animateFloat(
        initialValue = 0.5f,
        targetValue  = 1f,
        animationSpec = infiniteRepeatable(tween(1200, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "pulse"
    )
    // Three-stop vertical gradient that runs from pure black through a dark blue to near-black.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(Color(0xFF000000), Color(0xFF050B14), Color(0xFF0A0A0A))
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Logo con pulso de opacidad
            Image(
                painter            = painterResource(id = R.drawable.logo),
                contentDescription = "Logo",
                modifier           = Modifier
                    .size(180.dp)
                    .alpha(alpha),
                contentScale = ContentScale.Fit
            )

            // The logo sits 40 dp above the indicator, and the indicator sits 16 dp above the
            // text.
            Spacer(Modifier.height(40.dp))

            // Indicador de carga
            CircularProgressIndicator(
                modifier    = Modifier.width(32.dp),
                color       = Color(0xFF005DA6),
                strokeWidth = 3.dp
            )

            Spacer(Modifier.height(16.dp))

            // White at 40% opacity keeps the status line fainter than the logo and indicator.
            Text(
                "Iniciando...",
                color      = Color.White.copy(alpha = 0.4f),
                fontSize   = 13.sp,
                fontWeight = FontWeight.Light
            )
        }
    }
}
