/*
 * Shows a list section as a card. ElkDataCard gets a view model keyed by the data's hash and sends
 * it the data once. It then renders either a shimmer placeholder, while loading data that is not
 * yet filled, or ElkDataContent once the data is filled. ElkDataContent draws an optional header
 * row with a title and an icon, followed by a scrolling surface. The surface's background and
 * elevation depend on whether all widgets lack clicks, and its widgets are drawn by
 * BubbleListContent.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import sid.sdk.ui.models.root.ELKData

/**
 * The colors and the content callback are passed through unchanged to ElkDataContent.
 */
@Composable
fun ElkDataCard(
    data: ListSectionModel,
    modifier: Modifier = Modifier,
    primaryColor: Color = Color.elkPrimary(),
    secondaryColor: Color = Color.elkSecondary(),
    tertiaryColor: Color = Color.elkTertiary(),
    accentColor: Color = Color.elkAccent(),
    textColor: Color = Color.elkText(),
    content: (ELKData?, Click?) -> Unit = { _, _ -> },
){
    // viewModel returns the same instance for the same key within one owner, so data values with
    // equal hash codes share one view model and its state.
    val viewModel: ElkUiViewModel = viewModel (
        key = data.hashCode().toString()
    )
    val state by viewModel.state.collectAsState()

    // Because the effect is keyed on the view model, DataShow is sent once per view model instance
    // rather than on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.dispatchIntent(DataShow(data))
    }

    // Once the view model holds fillable data, it replaces the passed-in data
    val currentData = state.elkData as? ListSectionModel ?: data
    val isFill = currentData.isFill()
    // If data is loading and not filled, the shimmer shows; if it is loading but already filled,
    // the content shows and the loader is skipped.
    val showLoader = state.isLoading && !isFill

    // Tells the view model again whenever the fill status, the held data or the loading flag
    // changes; the shown event goes only for filled data that is not loading.
    LaunchedEffect(isFill, state.elkData, state.isLoading) {
        if (isFill && !state.isLoading) viewModel.handleElkEvent(currentData)
    }

    when {
        // The when has no else branch, so if the data is neither loading nor filled, nothing is
        // drawn.
        showLoader -> ShimmerPlaceholder(modifier = modifier)
        isFill -> ElkDataContent(
            data = currentData,
            modifier = modifier,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            tertiaryColor = tertiaryColor,
            accentColor = accentColor,
            textColor = textColor,
            content = content,
        )
    }

}

/**
 * primaryColor defaults to elkPrimaryDefault here, but ElkDataCard always passes its own
 * primaryColor, which defaults to elkPrimary.
 */
@Composable
fun ElkDataContent(
    data: ListSectionModel,
    modifier: Modifier = Modifier,
    primaryColor: Color = Color.elkPrimaryDefault(),
    secondaryColor: Color = Color.elkSecondary(),
    tertiaryColor: Color = Color.elkTertiary(),
    accentColor: Color = Color.elkAccent(),
    textColor: Color = Color.elkText(),
    content: (ELKData?, Click?) -> Unit = { _, _ -> },
) {
    val title = data.title
    // If there is no widget list, nothing is emitted at all, not even the header.
    val widgets = data.widgets ?: return
    val icon = data.icon

    Column(modifier = modifier) {
        // The header appears if either title or icon is non-empty; a missing title becomes
        // empty text.
        val hasHeader = remember(title, icon) {
            mutableStateOf(!title.isNullOrEmpty() || !icon.isNullOrEmpty())
        }
        if (hasHeader.value) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weighted title takes the remaining row width, so the icon keeps its fixed
                // size at the row's end.
                TitleText(
                    text = title.orEmpty(),
                    modifier = Modifier.weight(1f).padding(end = ElkDimens.headerSpacing),
                )
                AsyncImage(
                    model = icon,
                    contentDescription = title,
                    modifier = Modifier.height(ElkDimens.iconHeight).width(ElkDimens.iconWidth),
                    contentScale = ContentScale.Fit,
                )
            }
            Spacer(modifier = Modifier.height(ElkDimens.headerSpacing))
        }

        // True when every widget is a clickable widget without a click (also for an empty list)
        val allMatch = remember(widgets) {
            mutableStateOf(widgets.all { it is ElkWidgetData && it.click == null })
        }
        // If all widgets lack clicks, the surface gets elevationAllMatch on the accent color;
        // otherwise it gets elevationDefault on a transparent background.
        val elevation = remember(allMatch.value) {
            mutableStateOf(if (allMatch.value) ElkDimens.elevationAllMatch else ElkDimens.elevationDefault)
        }
        val background = remember(allMatch.value, accentColor) {
            mutableStateOf(if (allMatch.value) accentColor else Color.Transparent)
        }
        // LocalContext can only be read during composition, so it is captured here and passed down
        // as a plain value.
        val context = LocalContext.current

        // The intrinsic max height sizes the surface to its content's tallest measurement, and the
        // enabled vertical scroll lets taller content scroll.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .verticalScroll(rememberScrollState(), true),
            color = background.value,
            elevation = elevation.value,
        ) {
            // The arguments are positional, so they must follow BubbleListContent's parameter
            // order, which puts primaryColor after textColor.
            BubbleListContent(
                widgets,
                content,
                secondaryColor,
                tertiaryColor,
                accentColor,
                textColor,
                primaryColor,
                context,
            )
        }
    }
}
