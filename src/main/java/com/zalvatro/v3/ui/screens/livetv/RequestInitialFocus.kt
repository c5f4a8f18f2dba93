package com.zalvatro.v3.ui.screens.livetv

import androidx.compose.ui.focus.FocusRequester

/** Solicita el foco inicial de TV. */
internal fun requestInitialFocus(focusRequester: FocusRequester) {
    // Compose throws if the requester's modifier is not yet attached.
    focusRequester.requestFocus()
}
