/*
 * Keeps each profile's list in the private "my_list" SharedPreferences file as one JSON array per
 * profile id, decoded with Gson. toggleMyList reads the whole list, changes it and writes it all
 * back, so toggling the same item twice cancels out.
 */
package com.zalvatro.v3.data.local

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvatro.v3.data.model.ApiContent

/** "Mi Lista" of each profile, kept in SharedPreferences as JSON. */
class MyListCache(context: Context) {
    private val prefs = context.getSharedPreferences("my_list", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getMyList(profileId: String): List<ApiContent> {
        val json = prefs.getString(profileId, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<ApiContent>>() {}.type)
    }

    /** Adds the item, or removes it when an item with its id is already in the list. */
    fun toggleMyList(profileId: String, content: ApiContent) {
        val list = getMyList(profileId)
        // Membership is by id alone, so a present item is removed even if its other fields differ.
        // A new item goes to the end.
        val updated = if (list.any { it.id == content.id }) list.filter { it.id != content.id } else list + content
        prefs.edit().putString(profileId, gson.toJson(updated)).apply()
    }
}
