package com.zalvatro.v3.ui.screens.profile

import androidx.compose.runtime.MutableState

/** Makes the given avatar the pending selection. */
class ProfileEditAvatarSelectCallback(
    private val avatarUrl: String,
    private val tempAvatar: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Readers such as ProfileEditItemsContent recompute isSelected after this write.
        tempAvatar.value = avatarUrl
    }
}
