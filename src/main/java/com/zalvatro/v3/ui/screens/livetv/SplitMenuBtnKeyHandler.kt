package com.zalvatro.v3.ui.screens.livetv

private class SplitMenuBtnKeyHandler(private val onClick: () -> Unit) : (s0.b_2) -> Boolean {
    override fun invoke(keyEvent: s0.b_2): Boolean {
        // Returns true only when the event is consumed. Other events pass on.
        val nativeEvent = keyEvent.a
        // 2 is the key-down event type
        if (s0.c_2.w(nativeEvent) != 2) return false
        val key = m1.f0_2.c(nativeEvent.keyCode)
        return when {
            // Either matching key triggers the click on key-down.
            s0.a_2.a(key, s0.a_2.k) || s0.a_2.a(key, s0.a_2.i) -> {
                onClick()
                true
            }
            else -> false
        }
    }
}
