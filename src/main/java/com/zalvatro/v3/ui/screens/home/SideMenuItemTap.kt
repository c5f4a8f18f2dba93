/*
 * Binds one Section to onItemTap as a no-argument callback that passes that section.
 */
package com.zalvatro.v3.ui.screens.home

import com.zalvatro.v3.data.model.Section

class SideMenuItemTap(
    private val onItemTap: (Section) -> Unit,
    private val section: Section,
) : Function0<Unit> {

    override fun invoke() {
        onItemTap(section)
    }
}
