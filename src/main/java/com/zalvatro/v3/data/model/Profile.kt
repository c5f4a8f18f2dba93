/*
 * Viewer profile; each instance gets a fresh random UUID id unless one is given.
 */
package com.zalvatro.v3.data.model

import java.util.UUID

data class Profile(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val avatarUrl: String,
    val isAdmin: Boolean = false,
    val isKids: Boolean = false,
    val pin: String? = null
)
