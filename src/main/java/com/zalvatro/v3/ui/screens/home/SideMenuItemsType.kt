/*
 * Returns null for every index after reading items at that index.
 */
package com.zalvatro.v3.ui.screens.home

class SideMenuItemsType(
    private val items: List<Any?>,
) : (Int) -> Any? {

	override fun invoke(index: Int): Any? {
		items[index]
		return null
	}
}
