/*
 * Renders one row of a side menu list from its index. It looks up the section, uses the section's
 * type string to choose between a special menu item and a plain one, and forwards taps together
 * with that section. Row 0 also carries the focus requester, so a caller can move initial focus to
 * it.
 */
package com.zalvatro.v3.ui.screens.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Settings
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.zalvatro.v3.data.model.Section

internal class SideMenuItemsContent(
    val items: List<Section>,
    val isExpanded: Boolean,
    val isTv: Boolean,
    val myListCount: Int,
    val onItemTap: (Section) -> Unit,
    val firstItemFocusRequester: FocusRequester,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val section = items[index]
        // These are exact string matches, and any other type value falls through to SideMenuItem.
        val isMyList = section.type == "mylist"
        val isSettings = section.type == "settings"
        var modifier = Modifier.fillMaxWidth()
        // El primer elemento recibe el foco inicial
        if (index == 0) {
            modifier = modifier.focusRequester(firstItemFocusRequester)
        }
        if (isMyList || isSettings) {
            // The badge argument is null unless the row is "mylist" with a positive count, so a
            // count of 0 passes null. The settings row always gets null and the Settings icon.
            SpecialMenuItem(section, isExpanded, isTv, if (isMyList) Icons.Filled.Add else Icons.Filled.Settings, if (isMyList && myListCount > 0) myListCount else null, { onItemTap(section) }, modifier)
        } else {
            SideMenuItem(section, isExpanded, isTv, { onItemTap(section) }, modifier)
        }
    }
}
