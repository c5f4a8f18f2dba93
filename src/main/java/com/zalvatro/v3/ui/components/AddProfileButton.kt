package com.zalvatro.v3.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The "add a profile" button. */
@Composable
fun AddProfileButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Add, contentDescription = "Agregar Perfil", tint = Color.White)
    }
}

// Called by ScreenContentLambda
@Composable
fun addProfileButtonContent(onClick: () -> Unit, modifier: Modifier, changed: Int, default: Int): Any {
    AddProfileButton(onClick, modifier)
    return Unit
}
