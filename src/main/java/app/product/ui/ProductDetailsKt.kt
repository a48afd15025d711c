/*
 * Builds the product statistics strip: a horizontally scrolling row with a reviews item, followed
 * by a dot and an excerpt item when an excerpt exists or the product is alternative. Each item is
 * drawn by statItem, which uses one interaction source for both click handling and pressed state.
 * That lets the icon, text and trailing icon fade to half opacity together. The ClickState each
 * caller builds decides whether an item reacts at all.
 */
@file:JvmName("ProductDetailsKt")

package app.product.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.extensions.clickableWithInteraction
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Round dot separating two statistics items
 */
@Composable
fun productPreview() {
    // The spacing is asymmetric: 12 dp before the 4 dp dot and 16 dp after it.
    Row {
        Spacer(Modifier.width(12.dp))
        Box(
            Modifier
                .size(4.dp)
                .background(LocalAppColors.current.separator, CircleShape)
        )
        Spacer(Modifier.width(16.dp))
    }
}

/**
 * Statistics item
 *
 * @param modifier Modifier for view
 * @param iconId Resource id of icon to show
 * @param value Text to show
 * @param trailingIconId Resource id of icon shown after the text, if any
 * @param clickState Whether the item reacts on click and what it does
 */
@Composable
fun statItem(
    modifier: Modifier = Modifier,
    iconId: Int,
    value: String,
    trailingIconId: Int?,
    clickState: ClickState
) {
    // remember keeps the same source across recompositions, so the pressed state read from it
    // stays tied to this item's clicks.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // indication = null removes the ripple, leaving the alpha change as the only press feedback.
    // With ClickState.Disabled, enabled is false and the safe cast inside the lambda finds no
    // action.
    Row(
        modifier = modifier
            .clickable(interactionSource = interactionSource, indication = null, enabled = clickState is ClickState.Enabled) {
                (clickState as? ClickState.Enabled)?.action?.invoke()
            }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Content is dimmed while the item is pressed
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            tint = LocalAppColors.current.statIcon.copy(alpha = if (isPressed) 0.5f else 1.0f)
        )
        Spacer(Modifier.width(8.dp))
        // The text and trailing icon are bottom-aligned with each other, while the outer row
        // centres this group against the leading icon.
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = value,
                color = LocalAppColors.current.statText.copy(alpha = if (isPressed) 0.5f else 1.0f),
                style = LocalAppTypography.current.caption
            )
            if (trailingIconId != null) {
                Icon(
                    painter = painterResource(trailingIconId),
                    contentDescription = null,
                    tint = LocalAppColors.current.statTrailingIcon.copy(alpha = if (isPressed) 0.5f else 1.0f)
                )
            }
        }
    }
}

/**
 * Horizontally scrollable row with reviews and excerpt items
 */
@Composable
fun productStats(
    modifier: Modifier = Modifier,
    reviewsCount: Int,
    reviewsClick: () -> Unit,
    excerpt: String?,
    isAlternative: Boolean,
    excerptClick: (String) -> Unit
) {
    val scrollState = rememberScrollState()
    Row(
        modifier = modifier.horizontalScroll(scrollState),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and text both switch on reviewsCount > 0, so zero or a negative count shows the
        // no-reviews title. For 5 reviews the text is "5 " followed by the form that plural picks
        // for 5 from its three variants.
        val reviewsIconId = if (reviewsCount > 0) 2131231230 else 2131231232
        val reviewsText = if (reviewsCount > 0) {
            "$reviewsCount " + LocalAppStrings.current.plural(
                reviewsCount,
                "\u043e\u0442\u0437\u044b\u0432\u043e\u0432",
                "\u043e\u0442\u0437\u044b\u0432",
                "\u043e\u0442\u0437\u044b\u0432\u0430"
            )
        } else {
            LocalAppStrings.current.noReviewsTitle
        }
        // The reviews item is clickable and shows the same trailing icon even when there are no
        // reviews.
        statItem(
            iconId = reviewsIconId,
            value = reviewsText,
            trailingIconId = 2131231074,
            clickState = ClickState.Enabled(reviewsClick)
        )
        // With isAlternative false and excerpt null, the row holds only the reviews item.
        if (isAlternative || excerpt != null) {
            productPreview()
            // A null excerpt takes precedence over isAlternative, here and in the title below, so
            // an alternative product without an excerpt shows the unavailable title.
            val excerptIconId = if (excerpt == null) 2131231224 else if (isAlternative) 2131231223 else 2131231137
            val excerptText = if (excerpt == null) {
                LocalAppStrings.current.excerptUnavailableTitle
            } else if (isAlternative) {
                LocalAppStrings.current.alternativeExcerptTitle
            } else {
                LocalAppStrings.current.excerptTitle
            }
            val trailingIconId = if (excerpt != null) 2131231078 else null
            val excerptClickState = if (excerpt != null) {
                // Keyed on excerpt and excerptClick, the closure is rebuilt only when one of them
                // changes. The smart cast lets it pass excerpt as a non-null String.
                val onClick = remember(excerpt, excerptClick) { { excerptClick(excerpt) } }
                ClickState.Enabled(onClick)
            } else {
                // Disabled passes enabled = false to clickable and leaves only dimming-free
                // content.
                ClickState.Disabled
            }
            statItem(
                iconId = excerptIconId,
                value = excerptText,
                trailingIconId = trailingIconId,
                clickState = excerptClickState
            )
        }
    }
}
