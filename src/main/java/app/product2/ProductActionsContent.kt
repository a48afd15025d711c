/*
 * Returns a composable lambda instead of drawing right away, so callers can hand it to a Scaffold
 * slot such as topBar. The kind argument picks between a navigation bar and a block with text and
 * two buttons. In both layouts f1 and f2 are the only callbacks: they act as back and search in
 * the bar, and as the primary and secondary buttons in the block. Colors, strings and text styles
 * are read from composition locals when the lambda runs inside a composition, not when
 * ProductActionsContent is called.
 */
package app.product2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppLocals
import app.ui.sizing.AppStrings2
import app.ui.sizing.DefaultCache
import ru.galtano.mobile.ui.composables.primitive.ContainedButton
import ru.galtano.mobile.ui.composables.primitive.NavBarWithSearch
import ru.galtano.mobile.ui.composables.primitive.PaddedButton

// kind 0 is the top bar with back and search actions; any other kind is the block with a title, a text and two buttons
fun ProductActionsContent(
    f1: () -> Unit,
    f2: () -> Unit,
    kind: Int
): @Composable () -> Unit = {
    when (kind) {
        // The bar gets its own surface-colored rectangular background, with f1 as the back action
        // and f2 as the search action.
        0 -> {
            NavBarWithSearch(
                modifier = Modifier.background(DefaultCache.cache.current.surface, RectangleShape),
                title = AppStrings2.local.current.searchTitle,
                onNavBackClick = f1,
                onSearchClick = f2
            )
        }

        else -> {
            // Padding is given as start, top, end, bottom, so the block has 20dp at the sides and
            // bottom and 16dp at the top. Children stack from the top and align to the start edge.
            Column(
                modifier = Modifier.padding(20.dp, 16.dp, 20.dp, 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The heading spans the full width and uses the headline style in the primary text
                // color.
                Text(
                    text = AppStrings2.local.current.authorLabel,
                    modifier = Modifier.fillMaxWidth(),
                    color = DefaultCache.cache.current.primaryText,
                    textAlign = TextAlign.Start,
                    style = AppLocals.current.headlineStyle
                )
                // The second text sits 8dp below the heading in the secondary color. It sets no
                // textAlign, so its alignment comes from the body style.
                Text(
                    text = AppStrings2.local.current.authorName,
                    modifier = Modifier.padding(0.dp, 8.dp, 0.dp, 0.dp).fillMaxWidth(),
                    color = DefaultCache.cache.current.secondaryText,
                    style = AppLocals.current.bodyStyle
                )
                // The gaps above the buttons are 16dp and then 12dp. Both buttons are passed
                // enabled = true.
                PaddedButton(
                    modifier = Modifier.padding(0.dp, 16.dp, 0.dp, 0.dp).fillMaxWidth(),
                    label = AppStrings2.local.current.primaryLabel,
                    enabled = true,
                    onClick = f1
                )
                // This button reuses f2, so it fires the same action as the bar's search button
                // whenever the same lambdas are passed to both layouts.
                ContainedButton(
                    modifier = Modifier.padding(0.dp, 12.dp, 0.dp, 0.dp).fillMaxWidth(),
                    label = AppStrings2.local.current.secondaryLabel,
                    onClick = f2,
                    enabled = true
                )
            }
        }
    }
}
