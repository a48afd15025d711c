/*
 * Renders order data through a view model tied to that data. renderElkData sends a DataShow
 * intent, then uses the collected state to choose between a loading header and the full content.
 * renderElkHeader and renderElkContent both pick a composable by the data's headerStyle, so one
 * style selects a matching header and content layout. Order data held in the state replaces the
 * passed data, and filled data is also handed to the view model's handleElkEvent.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import sid.sdk.ui.models.root.ELKData

@Composable
fun renderElkData(
    data: OrderData,
    content: (ELKData?, Click?) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.gray900,
    contentColor: Color = Color.gray800,
    borderColor: Color = Color.gray1000,
    shadowColor: Color = Color.blue,
) {
    // The key is the data's hashCode, so data with equal hash codes shares one view model in the
    // current store owner.
    val vm: ElkUiViewModel = viewModel(key = data.hashCode().toString())
    val state by vm.state.collectAsState()

    // Keyed on the view model, so DataShow is sent once per instance and not again on
    // recomposition.
    LaunchedEffect(vm) {
        vm.dispatchIntent(
            DataShow(data),
        )
    }

    val elkData = state.elkData

    // Falls back to the passed data when the state holds no order data
    val effectiveData: OrderData = elkData as? OrderData ?: data

    val isLoading = state.isLoading

    val isFill = effectiveData.isFill()

    // The effect restarts whenever the fill flag, state data or loading flag changes, so
    // handleElkEvent can run several times for the same filled data.
    LaunchedEffect(isFill, elkData, isLoading) {
        if (
            isFill
        ) {
            vm.handleElkEvent(
                effectiveData,
            )
        }
    }

    when {
        // When the data is neither loading nor filled, no branch matches and nothing is drawn.
        isLoading && !isFill -> {
            renderElkHeader(effectiveData, modifier, borderColor)
        }

        // The action callback passes the effective data and its click to the same content
        // callback.
        isFill -> {
            renderElkContent(
                data = effectiveData,
                modifier = modifier,
                borderColor = borderColor,
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                shadowColor = shadowColor,
                onAction = { content(effectiveData, effectiveData.click) },
                content = content,
            )
        }
    }
}

@Composable
fun renderElkHeader(
    data: OrderData,
    modifier: Modifier = Modifier,
    color: Color,
) {
    // Because remember is keyed on the style, the state is rebuilt when the style changes, so the
    // value always equals the current headerStyle.
    val headerStyle = remember(data.headerStyle) { mutableStateOf(data.headerStyle) }.value
    // Both loading styles share one header, and any other style draws nothing.
    when (headerStyle) {
        HeaderStyle.Shimmer ->
            ShimmerLoadingElkHeader(
                modifier = modifier,
                color = color,
            )

        HeaderStyle.Separator ->
            SeparatorElkHeader(
                modifier = modifier,
                color = color,
            )

        HeaderStyle.Divider ->
            DividerElkHeader(modifier = modifier, color = color)

        HeaderStyle.Loading, HeaderStyle.LoadingVariant ->
            LoadingElkHeader(modifier = modifier)

        else -> {}
    }
}

@Composable
fun renderElkContent(
    data: OrderData,
    content: (ELKData?, Click?) -> Unit,
    modifier: Modifier = Modifier,
    borderColor: Color = Color.gray1000,
    backgroundColor: Color = Color.gray900,
    contentColor: Color = Color.gray800,
    shadowColor: Color = Color.blue,
    onAction: () -> Unit,
) {
    val headerStyle = remember(data.headerStyle) { mutableStateOf(data.headerStyle) }.value
    return when (headerStyle) {
        // In this branch, shadowColor serves as the title colour and onAction is passed as
        // isAdaptiveShow.
        HeaderStyle.Shimmer ->
            OrderItem(
                data = data,
                navigator = content,
                modifier = modifier,
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                titleColor = shadowColor,
                borderColor = borderColor,
                isAdaptiveShow = onAction,
            )

        HeaderStyle.Separator ->
            StatusCard(
                data = data,
                onClick = content,
                modifier = modifier,
                borderColor = borderColor,
                containerColor = backgroundColor,
                contentColor = contentColor,
                shadowColor = shadowColor,
            )

        HeaderStyle.Divider ->
            OrderItemCard(
                data = data,
                icon = content,
                modifier = modifier,
                borderColor = borderColor,
                textColor = contentColor,
                shadowColor = shadowColor,
                isAdaptiveShow = onAction,
            )

        // The loading styles draw the surface followed by a divider.
        HeaderStyle.Loading, HeaderStyle.LoadingVariant -> {
            ElkSurface(
                data = data,
                onClick = content,
                modifier = modifier,
                backgroundColor = backgroundColor,
                accentColor = contentColor,
            )
            ItemDivider()
        }

        else -> {}
    }
}
