/*
 * Keeps per-profile progress in the private "watch_progress" SharedPreferences file as one JSON
 * array per profile id. Every read decodes the whole array and sorts it by timestamp. Every change
 * goes through getProgress, filters by movieId and writes the whole list back through write.
 */
package com.zalvatro.v3.data.local

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The watch progress of each profile, kept in SharedPreferences as JSON, newest first. */
class WatchProgressCache(context: Context) {
    private val prefs = context.getSharedPreferences("watch_progress", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getProgress(profileId: String): List<WatchProgress> {
        val json = prefs.getString(profileId, null) ?: return emptyList()
        return gson.fromJson<List<WatchProgress>>(json, object : TypeToken<List<WatchProgress>>() {}.type)
            .sortedByDescending { it.timestamp }
    }

    /** One entry a movie (or series): saving again replaces it. */
    fun saveProgress(profileId: String, progress: WatchProgress) {
        // The new entry goes first and any older entry with the same movieId is dropped, so a
        // movie has at most one entry. The order written to disk doesn't matter, because
        // getProgress sorts again on every read.
        write(profileId, listOf(progress) + getProgress(profileId).filter { it.movieId != progress.movieId })
    }

    fun getProgressForMovie(profileId: String, movieId: String): WatchProgress? =
        getProgress(profileId).firstOrNull { it.movieId == movieId }

    fun removeProgress(profileId: String, movieId: String) {
        write(profileId, getProgress(profileId).filter { it.movieId != movieId })
    }

    private fun write(profileId: String, list: List<WatchProgress>) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after already sees the new list.
        prefs.edit().putString(profileId, gson.toJson(list)).apply()
    }
}
