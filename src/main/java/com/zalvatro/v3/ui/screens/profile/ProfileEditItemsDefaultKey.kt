package com.zalvatro.v3.ui.screens.profile

/** Default per-item value of the avatar grid: none for any item. */
object ProfileEditItemsDefaultKey : (Any?) -> Nothing? {
    /**
     * A null key makes a lazy grid key items by position.
     */
    override fun invoke(
        item: Any?
    ): Nothing? = null
}
