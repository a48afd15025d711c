/*
 * Renders one order row that starts in a single-line summary layout and switches to a stacked
 * details layout once any of its texts reports visual overflow. OrderItem derives the display
 * values from OrderData and owns the overflow flag. It passes the same arguments to either
 * OrderSummary or OrderDetails, and both layouts report their text layout results through the
 * shared onTextLayout callback, which sets the flag. The click handling wraps both layouts, and a
 * divider follows each item.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage

@Composable
public fun OrderItem(
    data: OrderData,
    navigator: (sid.sdk.ui.models.root.ELKData?, Click?) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.orderStatus,
    contentColor: Color = Color.orderText,
    borderColor: Color = Color.orderPendingStatus,
    titleColor: Color = Color.orderImageTint,
    isAdaptiveShow: () -> Unit,
) {
    // The title becomes the text beside the image, and the icon field becomes the image model, so
    // headerText holds an image source rather than a heading.
    val bodyText = data.title
    val headerText = data.icon
    // A non-null statusLabel is used first, and statusName is used only when the label is null.
    val statusText = data.statusLabel ?: data.statusName
    val action = data.click
    // Null counts as enabled; only an explicit false hides the click indicator.
    val isActive = data.enabled != false
    // The tint applies only when `tintImage` is true. A null or false value leaves the image
    // untinted. The filter is rebuilt when `tintImage` or the tint colour changes.
    val imageColorFilter = remember(data.tintImage, titleColor) {
        if (data.tintImage == true) ColorFilter.tint(titleColor) else null
    }
    // Starts false, so each item first tries the summary layout; nothing here sets it back to
    // false, so an item stays stacked while it remains in composition.
    val isSelected = remember { mutableStateOf(false) }
    // Switches to the stacked layout once a text no longer fits
    val onTextLayout: (TextLayoutResult) -> Unit = remember(isSelected) {
        { result -> if (result.hasVisualOverflow) isSelected.value = true }
    }

    // The caller's modifier is not applied to this Box but to the root of the inner layout, so it
    // sits inside the clickable area.
    Box(
        modifier = Modifier.composed {
            // composed builds the click modifier inside composition, where orderItemClickable can
            // use composable state.
            orderItemClickable(navigator, data, action, isSelected)
        }
    ) {
        // Reading the state here makes the Box recompose when an overflow sets it.
        if (isSelected.value) {
            // This runs once when the stacked layout is first shown, not on every recomposition.
            LaunchedEffect(Unit) {
                isAdaptiveShow.invoke()
            }

            // The arguments after modifier = modifier are positional, which works only because
            // modifier is named in its own slot; reordering either parameter list would silently
            // swap the same-typed Color values.
            OrderDetails(
                backgroundColor,
                contentColor,
                borderColor,
                modifier = modifier,
                imageColorFilter,
                headerText,
                bodyText,
                statusText,
                onTextLayout,
                action,
                isActive
            )
        } else {
            // Takes the same argument list as the stacked branch, so both layouts show identical
            // data and share the overflow callback.
            OrderSummary(
                backgroundColor,
                contentColor,
                borderColor,
                modifier = modifier,
                imageColorFilter,
                headerText,
                bodyText,
                statusText,
                onTextLayout,
                action,
                isActive
            )
        }
    }
    // Emitted after the Box, so the divider is outside the item's click area.
    ItemDivider()
}

/**
 * Stacked layout with the image, title and click indicator on the first line and the status on a
 * second line.
 */
@Composable
fun OrderDetails(
    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color,
    modifier: Modifier,
    imageColorFilter: ColorFilter?,
    headerText: String?,
    subText: String?,
    statusText: String?,
    onTextLayout: (TextLayoutResult) -> Unit,
    action: Click?,
    isEnabled: Boolean,
) {
    Row(modifier = modifier.padding(ElkDimens.contentPadding)) {
        // The weight gives the column the row's width, IntrinsicSize.Min fits its height to its
        // content, and the default minimum keeps short content at least the ElkDimens sizes.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(IntrinsicSize.Min)
                .defaultMinSize(minWidth = ElkDimens.minColumnWidth, minHeight = ElkDimens.minColumnHeight),
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = headerText,
                    contentDescription = subText,
                    modifier = Modifier.size(ElkDimens.iconSize).align(Alignment.CenterVertically),
                    colorFilter = imageColorFilter
                )
                Spacer(modifier = Modifier.width(ElkDimens.iconSpacing))
                // fill = false lets the title shrink to its text without pushing the indicator out
                // of the row; overflow it reports here calls back into OrderItem, where the flag
                // is already true.
                SelectableStyledText(
                    text = subText ?: "", // Fallback if text is null
                    modifier = Modifier.weight(1f, fill = false).align(Alignment.CenterVertically),
                    alignment = TextAlign.Start,
                    color = contentColor,
                    onTextLayout = onTextLayout
                )
                // The indicator is requested only for an enabled item with a click action, and the
                // colour is passed as a Long of the Color's packed value.
                ShowClickIndicatorIfClickable(
                    clickable = action != null && isEnabled,
                    modifier = Modifier.padding(start = ElkDimens.iconSpacing),
                    color = contentColor.value.toLong()
                )
            }
            Spacer(modifier = Modifier.width(ElkDimens.iconSpacing))
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Lines the status up with the text next to the image
                Spacer(modifier = Modifier.width(ElkDimens.iconSize + ElkDimens.iconSpacing))

                // The status uses borderColor only when its lowercased text equals the literal
                // label, so a copy with a capital first letter still matches; any other or null
                // status uses backgroundColor.
                SelectableStyledText(
                    text = statusText ?: "",
                    modifier = Modifier,
                    alignment = TextAlign.Start,
                    color =

                        if (statusText

                                ?.lowercase()



==

                            "ожидает оплаты"

                        ) borderColor else backgroundColor,
                    onTextLayout = onTextLayout
                )
            }
        }
    }

}

/**
 * Single-line layout with the image, title and indicator on the left and the status filling the
 * remaining width, aligned to the end.
 */
@Composable
fun OrderSummary(

    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color,
    modifier: Modifier,
    imageColorFilter: ColorFilter?,
    headerText: String?,
    subText: String?,
    statusText: String?,
    onTextLayout: (TextLayoutResult) -> Unit,
    action: Click?,
    isEnabled: Boolean,

    ) {


    // fillMaxWidth gives the weighted status row a defined remainder, and IntrinsicSize.Min keeps
    // the row as tall as its tallest child.
    Row(
        modifier = modifier
            .padding(ElkDimens.contentPadding)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This inner row has no weight, so Row measures it before the status, and the title can
        // take width away from the status; when either text then overflows, OrderItem switches to
        // the stacked layout.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = headerText,
                contentDescription = subText,
                modifier = Modifier.size(ElkDimens.iconSize).align(Alignment.CenterVertically),
                colorFilter = imageColorFilter
            )
            Spacer(modifier = Modifier.width(ElkDimens.iconSpacing))
            SelectableStyledText(
                text = subText ?: "", // Fallback if text is null
                modifier = Modifier.weight(1f, fill = false).align(Alignment.CenterVertically),
                alignment = TextAlign.Start,
                color = contentColor,
                onTextLayout = onTextLayout
            )
            ShowClickIndicatorIfClickable(
                clickable = action != null && isEnabled,
                modifier = Modifier.padding(start = ElkDimens.iconSpacing),
                color = contentColor.value.toLong()
            )
        }



        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Applies the same colour rule as the stacked layout; the weight makes the text span
            // its row so TextAlign.End places it at the right edge.
            SelectableStyledText(
                text = statusText ?: "",
                modifier = Modifier.weight(1f),
                alignment = TextAlign.End,
                color =

                    if (statusText?.lowercase() == "ожидает оплаты") borderColor else backgroundColor,
                onTextLayout = onTextLayout
            )
        }
    }
}
