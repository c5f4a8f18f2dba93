package com.zalvatro.v3.ui.theme

import androidx.compose.material3.Typography

// The app's type scale: Material 3's defaults (the screens set their own sizes)
val Typography = Typography()
