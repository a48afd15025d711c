/*
 * Lays out the loyalty levels as a horizontal list and marks each one as reached by comparing its
 * level number with the current level's.
 */
package app.loyalty.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bonus.SeldeNexUiState

/**
 * The loyalty levels side by side, scrolled to the current one at first. Levels up to the current
 * one count as reached (available).
 */
@Composable
fun LevelsPagerContent(modifier: Modifier, bonusLevel: SeldeNexUiState) {
    val current = bonusLevel.currentLevel
    // indexOf returns -1 when the current level is not in the list, and coerceAtLeast(0) then
    // starts the row at its first item.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = bonusLevel.levelList.indexOf(current).coerceAtLeast(0)
    )
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // For example, with a current level of 2, levels 1 and 2 are available and level 3 is not,
        // whatever their order in the list.
        items(bonusLevel.levelList) { level ->
            showLevel(
                level = level,
                isAvailable = level.level <= current.level,
                leftToLevel = level.leftToLevel,
            )
        }
    }
}
