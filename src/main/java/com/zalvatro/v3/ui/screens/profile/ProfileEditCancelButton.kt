/*
 * Renders a text button that hides the delete dialog by setting the shared showDeleteDialog state
 * to false, with ProfileEditCancelLabel as its content.
 */
package com.zalvatro.v3.ui.screens.profile

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ProfileEditCancelButton(
    private val showDeleteDialog: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = {
                showDeleteDialog.value = false
            }
            ,
            content = ProfileEditCancelLabel
        )
    }
}
