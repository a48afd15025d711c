package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/**
 * Stand-in (no source in the tree): a bubble's title that shows in full when
 * expanded and cut to one line with an ellipsis when not; a click asks for the other state through
 * onToggle(!expanded). The caller keeps the state.
 */
@Composable
fun ToggleText(
    text: String,
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    Text(
        text = text,
        modifier = modifier.clickable { onToggle(!expanded) },
        color = Color.primaryTextColor(),
        maxLines = if (expanded) Int.MAX_VALUE else 1,
        overflow = TextOverflow.Ellipsis
    )
}
