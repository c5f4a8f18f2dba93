/*
 * Fetches the avatar list as a JSON string array from ApiConstants.AVATARS_URL on Dispatchers.IO
 * and decodes it with Gson. Any failure falls back to the single default avatar.
 */
package com.zalvatro.v3.data.repository

import com.google.gson.Gson
import com.zalvatro.v3.data.network.ApiConstants
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The avatars a profile can take, as the server lists them. */
class AvatarRepository {
    /** Never throws: without an answer the list holds the default avatar alone. */
    suspend fun getAvatars(): List<String> = withContext(Dispatchers.IO) {
        try {
            // readText blocks until the whole body arrives. A body that decodes to null makes
            // toList throw, which also lands in the fallback.
            Gson().fromJson(URL(ApiConstants.AVATARS_URL).readText(), Array<String>::class.java).toList()
        } catch (e: Exception) {
            listOf(DEFAULT_AVATAR)
        }
    }

    companion object {
        /** The avatar a profile without one shows (ProfileSelectionScreen). */
        const val DEFAULT_AVATAR = "https://avatars.example/v3/avatar/3d_1.png"
    }
}
