/*
 * Small reusable lambdas for a lazy list: a fixed-height gap, a paging loading footer with side
 * and bottom spacing, and a three-string callback that does nothing.
 */
package app.game.background

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.products.ui.PagingLoadingFooter

/**
 * Adds a 20.dp vertical gap between list items.
 */
val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(20.dp))
}

/** Ignores all three values. */
val ignoreStrings: (String, String, String) -> Unit = { _, _, _ -> }

/**
 * The footer spans the list width, inset 20.dp on each side and lifted 52.dp from the bottom.
 */
val loadingFooterItem: @Composable LazyItemScope.() -> Unit = {
    PagingLoadingFooter(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 52.dp),
    )
}
