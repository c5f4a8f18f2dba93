/*
 * Turns one state into a no-argument action for the profile screens, with kind choosing among
 * twelve single-state helpers. They cover dialog dismissal, manage-mode toggling, starting or
 * stopping name and icon edits, delete confirmation, icon picker visibility, clearing the edit
 * state and showing the add-profile flow.
 */
package com.zalvatro.v3.ui.screens.profile;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ProfileScreenAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public ProfileScreenAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every branch passes the same state, so its type must suit whichever helper the kind
        // selects.
        switch (this.kind) {
            case 0:
                return ProfileEditScreenKt$ProfileEditScreen$5.dismissDialog(this.state);
            case 1:
                return ProfileSelectionScreenKt$ProfileSelectionScreen$1$4.toggleManageMode(this.state);
            case 2:
                return ProfileEditScreenKt.startNameEdit(this.state);
            case 3:
                return ProfileEditScreenKt.startIconEdit(this.state);
            case 4:
                return ProfileEditScreenKt.stopNameEdit(this.state);
            case 5:
                return ProfileEditScreenKt.stopIconEdit(this.state);
            case 6:
                return ProfileEditScreenKt.showDeleteConfirm(this.state);
            case 7:
                return ProfileEditScreenKt.hideDeleteConfirm(this.state);
            case 8:
                return ProfileEditScreenKt.showIconPicker(this.state);
            case 9:
                return ProfileEditScreenKt.hideIconPicker(this.state);
            case 10:
                return ProfileEditScreenKt.clearEditState(this.state);
            // Kind 11, and any value outside 0 to 10 including negatives, reaches showAddProfile.
            default:
                return ProfileSelectionScreenKt.showAddProfile(this.state);
        }
    }
}
