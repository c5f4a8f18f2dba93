package com.zalvatro.v3.ui.screens.profile

/** Maps a grid index to the content type of the avatar at that index. */
class ProfileEditItemsContentType(
    private val contentType: (String) -> Any?,
    private val items: List<String>
) : (Int) -> Any? {
    /**
     * Null is allowed; items with equal types let the grid reuse compositions.
     */
    override fun invoke(
        index: Int
    ): Any? = this.contentType(items[index])
}
