/*
 * Shows the text of the clear-basket sheet, a title and an explanation, in a column that scrolls
 * when the sheet is too short. The caller passes the sheet's inner padding and may share a scroll
 * state.
 */
package app.basket.composables

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/** Body of the clear-basket sheet: the question and what clearing does, clear of the buttons below it. */
@Composable
fun ClearBasketContent(innerPadding: PaddingValues, scrollState: ScrollState = rememberScrollState()) {
    // verticalScroll comes before both paddings, so innerPadding and the fixed 20/12 dp margins
    // sit inside the scrolled content and scroll with the text. innerPadding keeps the text from
    // running under the sheet's buttons.
    Column(Modifier.verticalScroll(scrollState).padding(innerPadding).padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(text = LocalAppStrings.current.clearBasketTitle, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.title)
        // The explanation sits 8 dp below the title, in the secondary text colour.
        Text(
            text = LocalAppStrings.current.clearBasketText,
            modifier = Modifier.padding(top = 8.dp),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.body
        )
    }
}
