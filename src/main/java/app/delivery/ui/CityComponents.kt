/*
 * Draws a city picker: a caption in the secondary text colour above a rounded, tappable row that
 * shows the chosen city with an icon at the trailing edge. CitySelector adds the caption and hands
 * the city and click handler to CityItem, which draws the row. Colours, strings and typography are
 * read from composition locals, so both must be composed under providers for them.
 */
package app.delivery.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import ru.galtano.mobile.R

@Composable
fun CitySelector(
    modifier: Modifier = Modifier,
    selectedCity: String,
    onClick: () -> Unit
) {
    Column(modifier = modifier) {
        Text(
            text = LocalAppStrings.current.cityTitle,
            modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
            color = LocalAppColors.current.textSecondary,
            style = LocalTypography.current.textStyleK
        )
        // The caller's modifier applies only to the column, not to the row.
        CityItem(selectedCity, onClick)
    }
}

@Composable
fun CityItem(city: String, onClick: () -> Unit) {
    // Background comes before clickable and clickable before padding, so the fill and the tap area
    // both cover the whole padded row.
    Row(
        modifier = Modifier
            .background(LocalAppColors.current.surface, RoundedCornerShape(4.dp))
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 14.dp, end = 12.dp, bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = city,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            style = LocalTypography.current.textStyleK
        )
        Spacer(modifier = Modifier.width(12.dp))
        Icon(
            painter = painterResource(id = R.drawable.corderedl),
            contentDescription = null,
            tint = LocalAppColors.current.icon
        )
    }
}
