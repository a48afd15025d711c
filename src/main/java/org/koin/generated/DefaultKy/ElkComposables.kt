/*
 * Compose UI that shows one phone block. A view model tied to the block loads or updates its data,
 * and the result appears as a shimmer, a clickable label row or nothing. ElkItemContent sends
 * DataShow when it first composes and prefers the view model's ELKPhoneBlock over the one it was
 * passed. It also reports the shown block back through handleElkEvent. ItemLabel draws the
 * optional icon and the text, plus a tinted arrow when the block has a click action.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import sid.sdk.auth.R
import sid.sdk.ui.models.root.ELKData

@Composable
internal fun ElkItemContent(
    data: ELKPhoneBlock,
    modifier: Modifier = Modifier,
    color: Color = Color.getColorFix(),
    onClick: (ELKData?, Click?) -> Unit
) {
    // Keying by the block's hash gives each distinct block its own view model instance in the same
    // store, so separate rows don't share loading state.
    val viewModel = viewModel<ElkUiViewModel>(
        key = data.hashCode().toString()
    )
    val state by viewModel.state.collectAsState()

    // The effect is keyed on the view model, so DataShow is sent once per instance and not on
    // every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.dispatchIntent(DataShow(data))
    }

    // Loaded data replaces the passed one once the view model delivers it
    val elkFinalData = (state.elkData as? ELKPhoneBlock) ?: data

    // The three flags split the cases. While loading with unfilled data, the shimmer shows. Once
    // the data is filled, the label shows, even if loading is still in progress. If loading has
    // ended and the data is still unfilled, nothing shows.
    val isLoading = state.isLoading && !elkFinalData.isFill()
    val isHidden = !state.isLoading && !elkFinalData.isFill()
    val isDataFill = elkFinalData.isFill()

    // The shown event is handled again whenever the fill state, the loaded data or the loading flag changes.
    LaunchedEffect(isDataFill, state.elkData, state.isLoading) {
        if (isDataFill) viewModel.handleElkEvent(elkFinalData)
    }

    when {
        isLoading -> ShimmerPlaceholder()
        isDataFill -> ItemLabel(elkFinalData, modifier, color, onClick)
        // nothing to show
        isHidden -> Unit
        else -> Unit
    }
}

@Composable
internal fun ItemLabel(
    data: ELKPhoneBlock,
    modifier: Modifier = Modifier,
    color: Color = Color.getColorFix(),
    onClick: (ELKData?, Click?) -> Unit
) {
    val settings = data.value
    val action = data.click
    val icon = data.icon

    // The whole row is the click target, and each click passes both the block and its click
    // action, which may be null.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .composed { Modifier.clickable { onClick(data, action) } },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            // remember keeps the load flag across recompositions, and an error sets it back to
            // false.
            val isIconLoaded = remember { mutableStateOf(false) }
            AsyncImage(
                icon,
                "",
                Modifier.width(ElkDimens.iconWidth).height(ElkDimens.iconHeight),
                onSuccess = { isIconLoaded.value = true },
                onError = { isIconLoaded.value = false }
            )
            // the gap after the icon only appears once the image has loaded
            if (isIconLoaded.value) Spacer(Modifier.width(ElkDimens.iconSpacing))
        }

        // A null value shows as empty text; without a click action, the text uses the plain text
        // colour instead of the passed colour.
        BoldText(settings ?: "", color = if (action == null) Color.getTextColor() else color)

        if (action != null) {
            Spacer(Modifier.width(ElkDimens.arrowSpacing))
            Image(
                painter = painterResource(R.drawable.ic_sid_arrow_mini_right),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color)
            )
        }
    }
}
