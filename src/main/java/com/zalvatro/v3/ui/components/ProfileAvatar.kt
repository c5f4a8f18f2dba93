package com.zalvatro.v3.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalvatro.v3.data.model.Profile

/** A profile's round avatar of size dp, ringed in white when selected. */
@Composable
fun ProfileAvatar(profile: Profile, isSelected: Boolean, size: Int, onClick: () -> Unit, onFocus: () -> Unit, modifier: Modifier = Modifier) {
    AsyncImage(
        model = profile.avatarUrl,
        contentDescription = profile.name,
        modifier = modifier
            .size(size.dp)
            .clip(CircleShape)
            .border(if (isSelected) 3.dp else 0.dp, if (isSelected) Color.White else Color.Transparent, CircleShape)
            .onFocusChanged { if (it.isFocused) onFocus() }
            .clickable(onClick = onClick),
        contentScale = ContentScale.Crop
    )
}

// Called by the Java lambda classes of this package (ActionLambda, HomeContentInvoker)
fun invokeAvatarClick(onClick: () -> Unit): Any {
    onClick()
    return Unit
}

fun invokeAvatarFocus(onFocus: () -> Unit): Any {
    onFocus()
    return Unit
}

@Composable
fun profileAvatarContent(profile: Profile, isSelected: Boolean, size: Int, onClick: () -> Unit, onFocus: () -> Unit, modifier: Modifier, changed: Int, default: Int): Any {
    ProfileAvatar(profile, isSelected, size, onClick, onFocus, modifier)
    return Unit
}
