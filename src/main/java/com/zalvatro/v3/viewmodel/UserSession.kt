/*
 * Holds immutable session values; every field has a default, so UserSession() with no arguments
 * builds a non-admin session.
 */
package com.zalvatro.v3.viewmodel

data class UserSession(
    val profileId: String = "",
    val profileName: String = "",
    val profileAvatarUrl: String = "",
    val isAdmin: Boolean = false,
    val deviceId: String = "",
    val username: String = "",
    val pin: String = "",
    val expirationDate: String = "",
    val accountPin: String = ""
)
