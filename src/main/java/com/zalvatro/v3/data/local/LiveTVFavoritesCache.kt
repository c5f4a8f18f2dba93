/*
 * Stores favourite channel lists in the private "livetv_favorites" SharedPreferences file as one
 * JSON array per key. Gson reads and rewrites each array whole. toggleFavorite reads the current
 * list through getFavorites, adds or removes the channel, and writes the full list back.
 */
package com.zalvatro.v3.data.local

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvatro.v3.data.model.Channel

/** Favourite channels under a key (profile and channel list), kept in SharedPreferences as JSON. */
class LiveTVFavoritesCache(context: Context) {
    private val prefs = context.getSharedPreferences("livetv_favorites", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getFavorites(key: String): List<Channel> {
        val json = prefs.getString(key, null) ?: return emptyList()
        // The TypeToken keeps the element type at runtime, so Gson builds Channel objects rather
        // than maps.
        return gson.fromJson(json, object : TypeToken<List<Channel>>() {}.type)
    }

    /** Adds the channel or removes it (matched by cve); true when it is a favourite afterwards. */
    fun toggleFavorite(key: String, channel: Channel): Boolean {
        val list = getFavorites(key)
        // Channels are matched by cve alone; a new one goes to the end of the list.
        val added = list.none { it.cve == channel.cve }
        val updated = if (added) list + channel else list.filter { it.cve != channel.cve }
        prefs.edit().putString(key, gson.toJson(updated)).apply()
        return added
    }
}
