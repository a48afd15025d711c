/*
 * Draws three one-line rows from the app's theme values: a category label with a chevron, a
 * section header with a leading icon, and a clickable action button. Each row gives its text
 * weight 1f, so the text takes the width left over after the fixed spacers and icons, which pushes
 * the trailing icon to the end edge. Colors, type styles, strings and shapes are all read from
 * composition locals, so they follow whatever values the surrounding theme provides. Only
 * ActionButton handles clicks itself; the other two just apply the caller's modifier.
 */
package app.callbacks2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import category.Category
import ru.galtano.mobile.R
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Shows the category name; this Row sets no vertical alignment, so its children sit at the top.
 */
@Composable
fun IconLabelRow(
    modifier: Modifier,
    category: Category,
) {
    Row(
        modifier = modifier,
    ) {
        Text(
            text = category.name,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary(),
            style = LocalAppTypography.current.titleStyle,
        )

        Spacer(Modifier.width(16.dp))

        // The 2dp top padding moves the chevron down relative to the top-aligned text.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.padding(top = 2.dp),
            tint = LocalAppColors.current.textPrimary(),
        )
    }
}

@Composable
fun SectionHeader(
    modifier: Modifier,
) {
    // Children are centered vertically here, so the 2dp top padding on the trailing chevron shifts
    // it just below center.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unspecified tint keeps the icon's own colors.
        Icon(
            painter = painterResource(R.drawable.ic_download),
            contentDescription = null,
            tint = Color.Unspecified,
        )

        Spacer(Modifier.width(8.dp))

        Text(
            text = LocalAppStrings.current.sectionTitle,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary(),
            style = LocalAppTypography.current.titleStyle,
        )

        Spacer(Modifier.width(16.dp))

        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.padding(top = 2.dp),
            tint = LocalAppColors.current.textPrimary(),
        )
    }
}

@Composable
fun ActionButton(onClick: () -> Unit) {

    // Modifier order matters: the 20dp horizontal padding comes before clip and clickable, so the
    // rounded ripple area is inset from the edges, while the 11dp vertical padding comes after
    // them and stays inside the tappable area.
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .clip(LocalAppShapes.current.small)
            .clickable { onClick() }
            .padding(vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = LocalAppStrings.current.actionLabel,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.actionContent(),
            style = LocalAppTypography.current.actionStyle,
        )

        Spacer(Modifier.width(12.dp))

        // The background comes before the 5dp padding, so the circle is drawn around the padded
        // icon and extends 5dp beyond the glyph on each side.
        Icon(
            painter = painterResource(R.drawable.ic_minimize),
            contentDescription = null,
            modifier = Modifier
                .background(LocalAppColors.current.actionBackground(), CircleShape)
                .padding(5.dp),
            tint = LocalAppColors.current.actionContent(),
        )
    }
}
