/*
 * Builds an item key by passing the index and items[index] to key.
 */
package com.zalvatro.v3.ui.screens.home

class SideMenuItemsKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

	override fun invoke(index: Int): Any {
		 return key(index, items[index])
	}
}
