package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.ui.sizing.LocalAppTypography

/** State of the search title in [NavBarWithSearch]. */
sealed class SearchState {
    object Default : SearchState()
}

@Composable
fun RowScope.TopBarSearchTitle(title: String, color: Color, onSearchClick: () -> Unit, state: SearchState) {
    // The title stands in for the search field: one line, and a tap opens the search.
    Text(
        text = title,
        modifier = Modifier.weight(1f).clickable(onClick = onSearchClick),
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalAppTypography.current.topBarTitle
    )
}
