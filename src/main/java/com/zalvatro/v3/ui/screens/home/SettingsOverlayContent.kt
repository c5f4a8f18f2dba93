/*
 * Draws a dimmed full-screen overlay with a centered settings card that holds a header, a
 * focusable profile row and a column of compact read-only info rows. The profile row passes one
 * remembered interaction source to both focusable and clickable, and the focus state collected
 * from it drives the row's background, border, avatar ring, hint colour and arrow tint. Activating
 * the row by tap or through handleDPadEnter calls onDismiss and then onChangeProfile. The info
 * rows read username, deviceId and expirationDate from userSession and show "N/A" when one is
 * empty, while appVersion is shown as passed in.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalvatro.v3.viewmodel.UserSession

/**
 * Keeps the overlay's inputs as private fields, and invoke reads them each time it composes.
 */
class SettingsOverlayContent(
    private val isTv: Boolean,
    private val onDismiss: () -> Unit,
    private val onChangeProfile: () -> Unit,
    private val userSession: UserSession,
    private val appVersion: String,
) {

    @Composable
    fun invoke() {
        // All widths, paddings and font sizes below branch on isTv, so TV and phone layouts stay
        // in step.
        val TextWhite = Color.White
        val AccentBlue = Color(0xFF00A8E8)
        val AccentDark = Color(0xFF005DA6)
        val AdminAmber = Color(0xFFFFC107)
        // The scrim fills the screen with 70% black and centers the card, and it has no click
        // handler of its own.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.7f)),
            contentAlignment = Alignment.Center
        ) {
            // clip comes first so the gradient and the border both follow the 20dp corners.
            // Padding comes last, so it insets the content inside the border instead of the border
            // inside the padding.
            Column(
                modifier = Modifier
                    .width(if (isTv) 420.dp else 340.dp)
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(20.dp))
                    .border(
                        1.dp,
                        TextWhite.copy(alpha = 0.12f),
                        RoundedCornerShape(20.dp)
                    )
                    .background(
                        Brush.verticalGradient(listOf(Color(0xFF0C1018), Color(0xFF0E1320)))
                    )
                    .padding(if (isTv) 24.dp else 20.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(36.dp)
                            .background(Color(0xFF1A2540), CircleShape)
                            .border(1.dp, AccentDark.copy(alpha = 0.4f), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            Icons.Filled.Settings,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = AccentBlue
                        )
                    }
                    Spacer(Modifier.width(12.dp))
                    Text(
                        "Configuración",
                        color = TextWhite,
                        fontSize = if (isTv) 20.sp else 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.height(16.dp))
                // Remembered so the same source survives recomposition. Because focusable and
                // clickable share it, isFocused follows focus on this row whichever of the two
                // receives it.
                val interactionSource = remember { MutableInteractionSource() }
                val isFocused by interactionSource.collectIsFocusedAsState()
                // clip is placed before background and border so the focus highlight keeps the
                // 12dp rounded shape. The trailing padding(12.dp) sits inside the clickable and
                // focusable area.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (isFocused) Color(0xFF1A3050) else TextWhite.copy(alpha = 0.04f))
                        .border(
                            if (isFocused) 2.dp else 1.dp,
                            if (isFocused) AccentBlue else TextWhite.copy(alpha = 0.08f),
                            RoundedCornerShape(12.dp)
                        )
                        .focusable(interactionSource = interactionSource)
                        .handleDPadEnter {
                            // The overlay is dismissed before the profile change is requested, and
                            // the tap path below uses the same order so both inputs behave alike.
                            onDismiss(); onChangeProfile()
                        }
                        .clickable(interactionSource = interactionSource, indication = null) {
                            // indication = null removes the press ripple, so the focus colours
                            // above are the only visual response to this row.
                            onDismiss(); onChangeProfile()
                        }
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Coil loads profileAvatarUrl into a circular crop sized for TV or phone. The
                    // ring turns AccentBlue while the row is focused.
                    AsyncImage(
                        model = userSession.profileAvatarUrl,
                        contentDescription = "Avatar",
                        modifier = Modifier
                            .size(if (isTv) 40.dp else 32.dp)
                            .clip(CircleShape)
                            .border(
                                1.5.dp,
                                if (isFocused) AccentBlue else AccentDark,
                                CircleShape
                            ),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        // Only a truly empty name falls back to "Sin perfil". A name made only of
                        // spaces is shown as it is.
                        Text(
                            if (userSession.profileName.isEmpty()) "Sin perfil" else userSession.profileName,
                            color = TextWhite,
                            fontSize = if (isTv) 15.sp else 13.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            "Toca para cambiar de perfil",
                            color = if (isFocused) AccentBlue else TextWhite.copy(alpha = 0.4f),
                            fontSize = if (isTv) 11.sp else 10.sp
                        )
                    }
                    // The badge and its trailing 8dp spacer are both inside the if, so non-admins
                    // get no extra gap before the arrow.
                    if (userSession.isAdmin) {
                        Box(
                            modifier = Modifier
                                .background(
                                    AdminAmber.copy(alpha = 0.15f),
                                    RoundedCornerShape(4.dp)
                                )
                                .padding(horizontal = 6.dp, vertical = 2.dp)
                        ) {
                            Text("ADMIN", color = AdminAmber, fontSize = 9.sp, fontWeight = FontWeight.Bold)
                        }
                        Spacer(Modifier.width(8.dp))
                    }
                    Icon(
                        Icons.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = if (isFocused) AccentBlue else TextWhite.copy(alpha = 0.3f)
                    )
                }
                Spacer(Modifier.height(14.dp))
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Each info row receives an icon, a label, a display string and isTv, and
                    // empty session strings become "N/A" here before they are passed on.
                    SettingsInfoRowCompact(
                        Icons.Filled.Person,
                        "Usuario",
                        userSession.username.ifEmpty { "N/A" },
                        isTv
                    )
                    // IDs longer than 16 characters are shortened to the first 8 and last 6. For
                    // example, a 20-character "ABCDEFGHIJKLMNOPQRST" becomes "ABCDEFGH...OPQRST".
                    // Lengths up to 16 are shown whole, and an empty ID shows "N/A".
                    val deviceId = userSession.deviceId
                    SettingsInfoRowCompact(
                        Icons.Filled.Phone,
                        "Device ID",
                        if (deviceId.length > 16) "${deviceId.take(8)}...${deviceId.takeLast(6)}" else deviceId.ifEmpty { "N/A" },
                        isTv
                    )
                    // The expiration string is shown exactly as stored, with no date parsing or
                    // formatting.
                    SettingsInfoRowCompact(
                        Icons.Filled.DateRange,
                        "Vencimiento",
                        userSession.expirationDate.ifEmpty { "N/A" },
                        isTv
                    )
                    // appVersion has no empty fallback, so an empty string renders as a blank
                    // value.
                    SettingsInfoRowCompact(Icons.Filled.Info, "Versión", appVersion, isTv)
                }
            }
        }
    }
}
