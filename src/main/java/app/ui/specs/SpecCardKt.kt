/*
 * Renders one product property as a row with a fixed-width name, its value and an optional copy
 * icon. The value turns into a link-coloured click target only when the property's link is
 * non-blank, and it then reports the whole spec to onSpecClick. The copy icon depends only on
 * canBeCopied and reports the spec to onCopyClick. Both callbacks receive the same ProductProperty
 * instance that was passed in.
 */
package app.ui.specs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.R
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppTypography
import domain.ProductProperty

@Composable
public fun SpecCard(
    modifier: Modifier,
    spec: ProductProperty,
    onSpecClick: (spec: ProductProperty) -> Unit,
    onCopyClick: (spec: ProductProperty) -> Unit
) {
    val link = spec.link

    val title = spec.name

    val value = spec.value

    val canCopy = spec.canBeCopied

    // A null, empty or whitespace-only link such as "  " counts as no link.
    val hasLink = link != null && link.isNotBlank()

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name has a fixed width of 154 dp, so the values in stacked cards start at the same x
        // position.
        androidx.compose.material3.Text(
            text = title,
            modifier = Modifier
                .width(154.dp),
            color = LocalAppColors.current.secondaryTextColor,
            style = LocalAppTypography.current.specName
        )

        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.width(12.dp)
        )

        // Значение кликабельно только при наличии ссылки.
        val valueModifier = Modifier
            .clip(LocalAppShapes.current.regular)
            .then(
                if (hasLink) Modifier.clickable { onSpecClick(spec) }
                else Modifier
            )

        // The clip comes before the click handler, so the ripple follows the regular shape. The 4
        // dp padding is added after them, so it is inside the click area.
        androidx.compose.material3.Text(
            text = value,
            modifier = valueModifier.padding(horizontal = 4.dp),
            color = if (hasLink) LocalAppColors.current.linkColor
            else LocalAppColors.current.secondaryTextColor,
            style = LocalAppTypography.current.specValue
        )

        // The copy icon is independent of hasLink, so a value can be copyable, linked, both or
        // neither.
        if (canCopy) {
            // The icon is clipped to the small shape before clickable is applied, so the press
            // ripple stays inside that shape.
            val copyModifier = Modifier
                .clip(LocalAppShapes.current.small)
                .clickable { onCopyClick(spec) }

            Icon(
                painter = painterResource(R.drawable.ic_outline_copy),
                contentDescription = null,
                modifier = copyModifier,
                tint = LocalAppColors.current.iconTint
            )
        }
    }
}
