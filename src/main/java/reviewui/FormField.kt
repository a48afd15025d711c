package reviewui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

/**
 * Written from its one call (WriteReviewContent, shown with the photo row): the length of the
 * review text against the 8000-symbol limit, as ReviewForm counts it. A null modifier is the
 * plain Modifier.
 */
@Composable
fun FormField(modifier: Modifier?, symbolsCount: Int) {
    Text(
        text = "$symbolsCount/8000",
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        textAlign = TextAlign.End,
        style = LocalAppTypography.current.caption,
        color = LocalAppColors.current.textSecondary,
    )
}
