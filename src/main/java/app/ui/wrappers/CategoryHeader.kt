/*
 * Shows a category name as a header row, with a note icon at the start followed by the name in
 * body text, both coloured from the app's theme locals.
 */
package app.ui.wrappers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.R

@Composable
fun CategoryHeader(modifier: Modifier = Modifier, categoryName:String){

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // The icon is decorative with no content description, and 1dp of top padding nudges it
        // down against the vertically centred text.
        Icon(
            painter = painterResource(R.drawable.ic_note_text),
            contentDescription = null,
            modifier = Modifier.padding(top = 1.dp),
            tint = LocalAppColors.current.icon
        )
        Text(
            text = categoryName,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.text,
            style = LocalAppTypography.current.bodyText
        )
    }
}
