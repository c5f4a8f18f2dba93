/*
 * Gives every row the same null content type.
 */
package com.zalvatro.v3.ui.screens.livetv

internal class ChannelItemContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
