package com.zalvatro.v3.ui.screens.profile

/** Maps a grid index to the key of the avatar at that index. */
class ProfileEditItemsKey(
    private val key: (String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    /**
     * Lazy grids need distinct keys, so key must map each URL uniquely.
     */
    override fun invoke(
        index: Int
    ): Any = this.key(items[index])
}
