@file:JvmName("HomeScreenKt")

package com.zalvatro.v3.ui.screens.home

// TEMPORARY (catalog branch alone): see PendingFromOtherAreas.kt. The home area writes this.

import com.zalvatro.v3.data.model.ApiCategory

fun `homeContentRows$lambda$59$lambda$58`(index: Int, category: ApiCategory): Any = "home_cat_$index"
