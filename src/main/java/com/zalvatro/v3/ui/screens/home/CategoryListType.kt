/*
 * Subclassing TypeToken keeps List<ApiCategory> visible to Gson at runtime.
 */
package com.zalvatro.v3.ui.screens.home

import com.google.gson.reflect.TypeToken

import com.zalvatro.v3.data.model.ApiCategory

internal class CategoryListType : TypeToken<List<ApiCategory>>()
