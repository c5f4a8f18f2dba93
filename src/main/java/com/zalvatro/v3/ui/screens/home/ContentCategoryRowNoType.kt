package com.zalvatro.v3.ui.screens.home

// Default content type for every item: none.
object ContentCategoryRowNoType : (Any?) -> Nothing? {
    /**
     * Ignores the item and returns null for any input, null included.
     */
    override fun invoke(item: Any?): Nothing? = null
}
