/*
 * Renders the device activation screen in Compose from the state of ActivationViewModel: a device
 * ID, the activation code drawn one character per tile with a countdown bar, and a row showing
 * that activation is pending or has failed. ActivationScreen collects the state once and passes
 * plain values down to the private sections, which only render it and keep no state except the
 * card's border animation. When the state reports a suspension, SuspensionScreen replaces the
 * whole layout, and its retry button asks the view model to check the status again. Both screens
 * take key focus on entry so that a key down on Back or Escape calls onBack. A TV flag, read from
 * the system UI mode, and a compact flag, read from the available width, choose the sizes and
 * spacing throughout.
 */
package com.zalvatro.v3.ui.screens.activation

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.VpnKey
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalvatro.v3.R
import com.zalvatro.v3.viewmodel.ActivationUiState
import com.zalvatro.v3.viewmodel.ActivationViewModel
import kotlinx.coroutines.launch

// ── Activation Screen ───────────────────────────────────────

@Composable
fun ActivationScreen(
    viewModel: ActivationViewModel,
    onActivationSuccess: () -> Unit,
    onBack: () -> Unit
) {
    // Each new ActivationUiState emitted by the view model recomposes this function, and through
    // the values passed down it recomposes every section below. All reads of the state go through
    // this one snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // Remembered so that the same requester stays bound to the focusable root across
    // recompositions. Focus on that root is what lets onKeyEvent receive Back and Escape.
    val focusRequester = remember { FocusRequester() }
    // This scope belongs to this composition, so a retry coroutine launched from it is cancelled
    // when ActivationScreen leaves the composition.
    val scope = rememberCoroutineScope()

    val context = LocalContext.current
    // The UiModeManager is looked up only once for the lifetime of this composition.
    val uiModeManager = remember {
        context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    }
    // Computed once with remember and no keys, so a later change of UI mode does not flip the flag
    // while the screen stays shown. A true value selects the larger TV paddings, fonts and icons
    // everywhere below.
    val isTv = remember { uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION }

    // Keyed on isActivated, so the effect runs again only when that flag changes. The success
    // callback therefore fires on a change to true, not on every recomposition. Because the effect
    // is registered before the suspension check, it stays active while the suspension screen is
    // shown.
    LaunchedEffect(uiState.isActivated) {
        if (uiState.isActivated) onActivationSuccess()
    }

    // Keyed on Unit, so it runs once when the screen enters the composition and moves key focus
    // onto the root Box.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Suspension takes precedence over activation. Any state with isSuspended set shows
    // SuspensionScreen instead, with a default message when suspendedMessage is null. Retry runs
    // forceCheckStatus in the screen's coroutine scope.
    if (uiState.isSuspended) {
        SuspensionScreen(
            message = uiState.suspendedMessage ?: "Servicio suspendido",
            isTv = isTv,
            onRetry = { scope.launch { viewModel.forceCheckStatus() } },
            onBack = onBack
        )
        // Returning here skips the activation layout for this composition. The two effects above
        // were already registered, so they keep running.
        return
    }

    // BoxWithConstraints exposes maxWidth from the incoming constraints, and isCompact below is
    // derived from it.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(ActivationColors.bgGradient)
            .focusRequester(focusRequester)
            .focusable()
            // Back / Escape on key down leaves the screen
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown) {
                    // Only a key down is consumed, and returning true hides it from other
                    // handlers. Any other key, or any other event type, returns false and is
                    // passed on.
                    when (event.key) {
                        Key.Back, Key.Escape -> { onBack(); true }
                        else -> false
                    }
                } else false
            }
    ) {
        // A width under 400dp counts as compact; for example, 360dp gives true. The flag is used
        // only by ActivationCodeCard, where it sets the vertical padding and whether the key icon
        // is shown.
        val isCompact = maxWidth < 400.dp

        // Decorative glow at top
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .align(Alignment.TopCenter)
                .background(ActivationColors.topGlow)
        )

        // The two columns split the row by weights 1 and 1.2. After the padding and the gap are
        // taken out, the left column gets 1/2.2, about 45 percent, of the width and the right
        // column about 55 percent.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = if (isTv) 56.dp else 32.dp,
                    vertical = if (isTv) 32.dp else 16.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(if (isTv) 48.dp else 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left column is centered vertically and aligned to the start edge. It holds the
            // logo, the headings, the device ID and the model name.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // ContentScale.Fit scales the logo down to fit inside a fixed box, 200 by 60dp on
                // TV and 140 by 40dp otherwise, and keeps its proportions.
                Image(
                    painter = painterResource(R.drawable.logo),
                    contentDescription = "Logo",
                    modifier = Modifier
                        .width(if (isTv) 200.dp else 140.dp)
                        .height(if (isTv) 60.dp else 40.dp),
                    contentScale = ContentScale.Fit
                )

                Spacer(modifier = Modifier.height(if (isTv) 32.dp else 16.dp))

                Text(
                    text = "Activar Dispositivo",
                    color = ActivationColors.textPrimary,
                    fontSize = if (isTv) 28.sp else 20.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = "Ingresa este código en tu panel\nde administración para vincularlo.",
                    color = ActivationColors.textSecondary,
                    fontSize = if (isTv) 15.sp else 12.sp,
                    lineHeight = if (isTv) 22.sp else 16.sp
                )

                Spacer(modifier = Modifier.height(if (isTv) 40.dp else 24.dp))

                // The ID is shown exactly as stored in the state; an empty string leaves the value
                // line blank.
                DeviceIdSection(uiState.deviceId, isTv)

                Spacer(modifier = Modifier.height(16.dp))

                // Build.MODEL comes from the platform, and the fallback text appears only if it is
                // null.
                Text(
                    text = "Modelo: ${Build.MODEL ?: "Android Device"}",
                    color = ActivationColors.textMuted,
                    fontSize = if (isTv) 12.sp else 10.sp
                )
            }

            // The right column centers the code card and the status rows below it, both vertically
            // and horizontally.
            Column(
                modifier = Modifier
                    .weight(1.2f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The card receives the whole state but reads only activationCode and countdown
                // from it.
                ActivationCodeCard(uiState, isTv, isCompact)

                Spacer(modifier = Modifier.height(if (isTv) 24.dp else 16.dp))

                // StatusSection emits into this same column under the card and may add zero, one
                // or two rows.
                StatusSection(uiState, isTv)
            }
        }
    }
}

/**
 * Draws the code one character per square tile inside a card with a pulsing border, followed by a
 * bar and a text showing the time left before a new code.
 */
@Composable
private fun ActivationCodeCard(uiState: ActivationUiState, isTv: Boolean, isCompact: Boolean) {
    val infiniteTransition = rememberInfiniteTransition(label = "pulse")
    // The border alpha goes from 0.2 to 0.5 over 2000 ms and then back again. A full pulse
    // therefore takes 4 seconds, and it repeats for as long as the card is composed.
    val borderPulse by infiniteTransition.animateFloat(
        initialValue = 0.2f,
        targetValue = 0.5f,
        animationSpec = infiniteRepeatable(tween(2000), RepeatMode.Reverse),
        label = "border"
    )

    // The shadow, the border and the card itself use the same corner radius, 20dp on TV and 16dp
    // otherwise, so the outline and the shadow follow the card's edges.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(16.dp, RoundedCornerShape(if (isTv) 20.dp else 16.dp))
            .border(
                1.5.dp,
                ActivationColors.accent.copy(alpha = borderPulse),
                RoundedCornerShape(if (isTv) 20.dp else 16.dp)
            ),
        shape = RoundedCornerShape(if (isTv) 20.dp else 16.dp),
        colors = CardDefaults.cardColors(containerColor = ActivationColors.surface)
    ) {
        // TV is checked first, so a TV gets 36dp of vertical padding even when its width is
        // compact. Otherwise a compact width gets 16dp and any other width gets 24dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = if (isTv) 36.dp else if (isCompact) 16.dp else 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The key icon and its spacer are left out only when the layout is compact and not on
            // TV, which saves vertical room on narrow screens.
            if (!isCompact || isTv) {
                Box(
                    modifier = Modifier
                        .size(if (isTv) 60.dp else 40.dp)
                        .background(ActivationColors.accent.copy(alpha = 0.1f), CircleShape)
                        .border(1.dp, ActivationColors.accent.copy(alpha = 0.2f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.VpnKey,
                        contentDescription = "Código",
                        modifier = Modifier.size(if (isTv) 30.dp else 20.dp),
                        tint = ActivationColors.accentLight
                    )
                }
                Spacer(modifier = Modifier.height(if (isTv) 20.dp else 12.dp))
            }

            // The row's side padding and the gaps between tiles are fixed, so the tiles share
            // whatever width is left.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = if (isTv) 32.dp else 16.dp),
                horizontalArrangement = Arrangement.spacedBy(
                    if (isTv) 14.dp else 8.dp,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each character gets an equal weight and an aspect ratio of 1, so every tile is
                // square and its side shrinks as the code grows longer. For example, six
                // characters on a non-TV card split the width left after 16dp padding on each side
                // and five 8dp gaps into six equal parts. An empty code draws no tiles.
                uiState.activationCode.forEach { char ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(if (isTv) 10.dp else 8.dp))
                            .background(ActivationColors.surfaceLight)
                            .border(
                                1.dp,
                                ActivationColors.accent.copy(alpha = 0.2f),
                                RoundedCornerShape(if (isTv) 10.dp else 8.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // Each tile shows a single character converted to a string, so a code's
                        // length is counted in chars.
                        Text(
                            text = char.toString(),
                            color = ActivationColors.accentLight,
                            fontSize = if (isTv) 32.sp else 24.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(if (isTv) 20.dp else 16.dp))

            // The bar's fraction is remaining seconds over a 120-second span. For example, 90
            // seconds left gives 0.75, so the fill covers three quarters of the track.
            // fillMaxWidth expects a fraction from 0 to 1, so countdown is expected to
            // stay within 0..120.
            val timerProgress = uiState.countdown / 120f
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The outer box is the grey track, 4dp tall and 60 percent of the card's width.
                // The inner box fills the timerProgress share of that track with a gradient that
                // runs from accentGlow on the left to accent on the right.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(ActivationColors.divider)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(timerProgress)
                            .fillMaxHeight()
                            .background(
                                Brush.horizontalGradient(
                                    listOf(ActivationColors.accentGlow, ActivationColors.accent)
                                )
                            )
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Filled.Timer,
                        contentDescription = "Timer",
                        modifier = Modifier.size(if (isTv) 16.dp else 12.dp),
                        tint = ActivationColors.textMuted
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The remaining time is shown as minutes and seconds through formatTimer; for
                    // example, a countdown of 75 reads 01:15.
                    Text(
                        text = "Nuevo código en ${formatTimer(uiState.countdown)}",
                        color = ActivationColors.textMuted,
                        fontSize = if (isTv) 13.sp else 11.sp
                    )
                }
            }
        }
    }
}

/**
 * Builds a one-line panel with a device icon, followed by a column holding a small label and the
 * ID itself.
 */
@Composable
private fun DeviceIdSection(deviceId: String, isTv: Boolean) {
    // The background and the border use the same 10dp rounded shape as the clip, so all three
    // share one outline.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(ActivationColors.surface.copy(alpha = 0.6f))
            .border(1.dp, ActivationColors.divider, RoundedCornerShape(10.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Devices,
            contentDescription = "Device",
            modifier = Modifier.size(if (isTv) 22.dp else 16.dp),
            tint = ActivationColors.accent
        )

        Spacer(modifier = Modifier.width(10.dp))

        // Weight 1 gives this column all the width left after the icon and the 10dp spacer.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "ID del Dispositivo",
                color = ActivationColors.textMuted,
                fontSize = if (isTv) 11.sp else 9.sp
            )

            // maxLines 1 keeps a long ID on a single line: characters past the column's edge are
            // cut off instead of wrapping onto a second line.
            Text(
                text = deviceId,
                color = ActivationColors.textSecondary,
                fontSize = if (isTv) 15.sp else 12.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 1.sp,
                maxLines = 1
            )
        }
    }
}

/**
 * Emits its rows directly into the caller's column, and the two conditions are checked
 * independently. A state that is checking and also has an error shows both rows stacked with no
 * gap, and a state with neither shows nothing.
 */
@Composable
private fun StatusSection(state: ActivationUiState, isTv: Boolean) {
    // The waiting row shows a spinner and a label in the light accent color. It takes 80 percent
    // of the column's width on TV and 90 percent elsewhere.
    if (state.isChecking) {
        Row(
            modifier = Modifier
                .fillMaxWidth(if (isTv) 0.8f else 0.9f)
                .clip(RoundedCornerShape(10.dp))
                .background(ActivationColors.accent.copy(alpha = 0.08f))
                .border(1.dp, ActivationColors.accent.copy(alpha = 0.15f), RoundedCornerShape(10.dp))
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(if (isTv) 18.dp else 14.dp),
                color = ActivationColors.accentLight,
                strokeWidth = 2.dp
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = "Esperando activación...",
                color = ActivationColors.accentLight,
                fontSize = if (isTv) 15.sp else 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    // The error row uses the same widths and shape as the waiting row, with live as the color for
    // its background, border, icon and text.
    if (state.error != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth(if (isTv) 0.8f else 0.9f)
                .clip(RoundedCornerShape(10.dp))
                .background(ActivationColors.live.copy(alpha = 0.08f))
                .border(1.dp, ActivationColors.live.copy(alpha = 0.15f), RoundedCornerShape(10.dp))
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.ErrorOutline,
                contentDescription = "Error",
                modifier = Modifier.size(16.dp),
                tint = ActivationColors.live
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The check above already limits this row to a non-null error, so the empty fallback
            // serves only as a default for the text.
            Text(
                text = state.error ?: "",
                color = ActivationColors.live,
                fontSize = if (isTv) 13.sp else 11.sp
            )
        }
    }
}

// ── Suspension Screen ──────────────────────────────────────

@Composable
fun SuspensionScreen(
    message: String,
    isTv: Boolean,
    onRetry: () -> Unit,
    onBack: () -> Unit
) {
    // SuspensionScreen keeps its own requester and focusable root because, when ActivationScreen
    // shows it, the activation layout and its focus target are not composed.
    val focusRequester = remember { FocusRequester() }

    // Runs once on entry so that Back and Escape reach this screen's key handler.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // The key handling matches the activation screen: a key down on Back or Escape calls onBack
    // and is consumed, and everything else is passed on.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ActivationColors.bgGradient)
            .focusRequester(focusRequester)
            .focusable()
            // Back / Escape on key down leaves the screen
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown) {
                    when (event.key) {
                        Key.Back, Key.Escape -> { onBack(); true }
                        else -> false
                    }
                } else false
            },
        contentAlignment = Alignment.Center
    ) {
        // Padding comes after the width cap, so the 24dp side margins are taken out of the capped
        // width. The card surface is at most 452dp wide on TV and 352dp elsewhere. The cap comes
        // before fillMaxWidth, which would otherwise fix the width to the whole screen.
        Card(
            modifier = Modifier
                .widthIn(max = if (isTv) 500.dp else 400.dp)
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .wrapContentHeight()
                .shadow(20.dp, RoundedCornerShape(20.dp)),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = ActivationColors.surface),
            border = BorderStroke(1.dp, ActivationColors.warning.copy(alpha = 0.2f))
        ) {
            // This padding, 40dp on TV and 24dp otherwise, sets the space between the card's edge
            // and the icon, the texts and the button.
            Column(
                modifier = Modifier.padding(if (isTv) 40.dp else 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The warning icon sits in a circle with a faint warning-colored fill and outline,
                // 80dp on TV and 56dp otherwise.
                Box(
                    modifier = Modifier
                        .size(if (isTv) 80.dp else 56.dp)
                        .background(ActivationColors.warning.copy(alpha = 0.1f), CircleShape)
                        .border(1.5.dp, ActivationColors.warning.copy(alpha = 0.25f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = "Suspendido",
                        modifier = Modifier.size(if (isTv) 40.dp else 28.dp),
                        tint = ActivationColors.warning
                    )
                }

                Spacer(modifier = Modifier.height(if (isTv) 28.dp else 16.dp))

                Text(
                    text = "Servicio Suspendido",
                    color = ActivationColors.warning,
                    fontSize = if (isTv) 24.sp else 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(12.dp))

                // The message is centered and may wrap over several lines, with a fixed 20sp line
                // height.
                Text(
                    text = message,
                    color = ActivationColors.textSecondary,
                    fontSize = if (isTv) 15.sp else 13.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )

                Spacer(modifier = Modifier.height(if (isTv) 36.dp else 24.dp))

                // The button fills the card's content width, and its click goes straight to
                // onRetry. When ActivationScreen is the caller, this launches forceCheckStatus.
                // Once the state comes back with isSuspended false, ActivationScreen recomposes
                // into the activation layout.
                Button(
                    onClick = onRetry,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (isTv) 50.dp else 44.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = ActivationColors.accent)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Refresh,
                        contentDescription = "Reintentar",
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "Verificar nuevamente",
                        fontSize = if (isTv) 16.sp else 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}

/**
 * Turns whole seconds into a minutes and seconds string by integer division and remainder by 60.
 * For example, 125 gives 2 and 5, which prints as 02:05, and 0 prints as 00:00.
 */
private fun formatTimer(seconds: Int): String {
    // %02d pads each part to at least two digits but does not cut longer values, so 6000 seconds
    // prints as 100:00. The input is not clamped.
    return "%02d:%02d".format(seconds / 60, seconds % 60)
}
