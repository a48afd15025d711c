/*
 * Lays out a title row. The title fills all width left over, and when onClick is not null a 20dp
 * gap and a clickable link text follow it. With a null onClick the row shows only the title.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography as Typography

@Composable
fun ListTitle(
    modifier: Modifier,
    listTitle: String,
    onClick: (() -> Unit)?
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all remaining width, so a long title wraps instead of pushing
        // the link out of the row.
        Text(
            listTitle,
            color = AppColors.current.titleText,
            style = Typography.textStyleTitle,
            textAlign = TextAlign.Start,
            modifier = Modifier.weight(1f)
        )
        // The spacer and link are composed only inside this let, so a null onClick leaves no gap
        // at the end.
        onClick?.let {
            Spacer(modifier= Modifier.width(20.dp))
            // The click wraps a call to onClick, and only the link text is clickable, not the
            // whole row.
            Text(
                modifier= Modifier.clickable(onClick = {it()}),
                text = AppStrings.listTitleAction,
                color = AppColors.current.linkText,
                style = Typography.textStyleLink
            )
        }
    }
}
