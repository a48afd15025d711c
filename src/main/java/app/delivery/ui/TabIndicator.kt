/*
 * Draws the secondary-style tab indicator under the tab at tabIndex, moved to that tab's position
 * and coloured from the app theme.
 */
package app.delivery.ui

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sizing.LocalAppColors

@Composable
internal fun TabIndicator(tabPositions: List<TabPosition>, tabIndex: Int) {
    // Draws nothing when the index is past the last tab, for example index 0 with an empty list of
    // positions.
    if (tabIndex < tabPositions.size) {
        val currentTabPosition = tabPositions[tabIndex]
        TabRowDefaults.SecondaryIndicator(
            modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(currentTabPosition) },
            color = LocalAppColors.current.indicator
        )
    }
}
