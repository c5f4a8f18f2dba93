/*
 * Holds the device's profile list in a StateFlow backed by the private "profiles"
 * SharedPreferences file. The flow starts from the stored JSON; on first start it starts from one
 * admin profile, which init writes back at once. Every change builds a new list from the flow's
 * current value and passes it to save. save writes the JSON and then publishes the list. The
 * selected id is kept under its own key.
 */
package com.zalvatro.v3.data.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvatro.v3.data.model.Profile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The profiles of this device, kept in SharedPreferences as JSON, with the one chosen last. The first
 * start finds one admin profile, the one that can't be deleted.
 */
class ProfileRepository(context: Context) {
    private val prefs = context.getSharedPreferences("profiles", Context.MODE_PRIVATE)
    private val gson = Gson()
    private val _profiles = MutableStateFlow(
        prefs.getString(KEY_PROFILES, null)?.let { gson.fromJson<List<Profile>>(it, object : TypeToken<List<Profile>>() {}.type) }
            ?: listOf(Profile(name = "Principal", avatarUrl = AvatarRepository.DEFAULT_AVATAR, isAdmin = true))
    )
    val profiles: StateFlow<List<Profile>> = _profiles.asStateFlow()

    init {
        // The first profile is stored at once, so its id stays the same across starts
        if (!prefs.contains(KEY_PROFILES)) save(_profiles.value)
    }

    fun addProfile(profile: Profile) = save(_profiles.value + profile)

    /**
     * Deleting an id that isn't present saves the same list again.
     */
    fun deleteProfile(id: String) = save(_profiles.value.filter { it.id != id })

    /**
     * Replacement is by id and keeps the profile's position. An unknown id leaves the list as it
     * was, so this method never adds a profile.
     */
    fun updateProfile(profile: Profile) = save(_profiles.value.map { if (it.id == profile.id) profile else it })

    fun selectProfile(id: String) {
        prefs.edit().putString(KEY_SELECTED, id).apply()
    }

    private fun save(list: List<Profile>) {
        // The write is queued before the flow updates, so collectors receive a list the
        // preferences already hold in memory.
        prefs.edit().putString(KEY_PROFILES, gson.toJson(list)).apply()
        _profiles.value = list
    }

    private companion object {
        const val KEY_PROFILES = "profiles"
        const val KEY_SELECTED = "selected_profile_id"
    }
}
