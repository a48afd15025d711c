/*
 * Renders one data item as a Compose screen backed by a view model. ElkDataScreen gets an
 * ElkUiViewModel keyed to the data object and asks it to load the item. It then reads the view
 * model's state flow to choose between a loader, the widget list and an error screen. Content,
 * error and disposal are reported back to the view model through effects, and widget clicks are
 * wrapped as AnyClick intents. ElkDataItems lays the widgets out in a column and picks a renderer
 * for each one by its runtime type.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

@Composable
fun ElkDataScreen(
    data: ComposeOwner,
    activity: FragmentActivity,
    modifier: Modifier = Modifier
) {
    // The key is the hash of data as text, so items with different hashes get separate view models
    // from the owner's store, while equal hashes share one. The factory runs only when no view
    // model exists yet for that key.
    val coordinatorViewModel = viewModel<ElkUiViewModel>(
        key = data.hashCode().toString(),
        factory = viewModelFactory { initializer { ElkUiViewModelFactory(DependencyContainer).invoke() } }
    )
    val containerUiState by coordinatorViewModel.state.collectAsState()
    // Keyed on the view model instance, so loading starts once per view model and not on every
    // recomposition.
    LaunchedEffect(coordinatorViewModel) {
        coordinatorViewModel.loadItem(data)
    }
    val uiState = containerUiState.property
    val primaryColor = Color.elkPrimary()
    val secondaryColor = Color.elkSecondary()
    val tertiaryColor = Color.elkTertiary()
    val accentColor = Color.elkAccent()
    // The action argument is ignored, and value becomes null in the intent when it is not a Click.
    val onAction: (Any?, Any?) -> Unit = { action, value ->
        coordinatorViewModel.dispatchIntent(AnyClick(data, value as? Click, activity))
    }
    // Prefer the data published by the view model, fall back to the given one
    val elkData = containerUiState.elkData as? ComposeOwner ?: data

    val isLoading = containerUiState.isLoading
    val isError = containerUiState.isError
    // The three flags do not cover every case. With isLoading and isError both true, all three are
    // false; with neither set and isFill() false, nothing is drawn either.
    val showLoader = isLoading && !isError
    val showContent = elkData.isFill() && !isError
    val showError = isError && !isLoading

    // Fires again whenever the data, the loading or error flags change while
    // content is visible.
    LaunchedEffect(showContent, containerUiState.elkData, isLoading, isError) {
        if (showContent) {
            coordinatorViewModel.handleElkEvent(elkData)
        }
    }
    // Reports the error each time showError turns true; when it turns false the effect restarts
    // but does nothing.
    LaunchedEffect(showError) {
        if (showError) {
            coordinatorViewModel.handleErrorEvent(elkData)
        }
    }
    // The constant key means the effect never restarts, so onDispose runs only when the screen
    // leaves composition, and it reports the elkData captured at the first composition.
    DisposableEffect(null) {
        onDispose {
            coordinatorViewModel.handleHideEvent(elkData)
        }
    }

    when {
        // Branch order matters: while loading, the loader wins even if the data is already filled.
        showLoader -> ElkDataLoader(size = BubbleDimens.loaderSize, color = primaryColor)
        showContent -> ElkDataItems(
            data = elkData,
            modifier = modifier,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            tertiaryColor = tertiaryColor,
            accentColor = accentColor,
            onAction = onAction
        )
        showError -> {
            // The error type comes from the preferences in the published state, and retry passes
            // the data currently shown.
            val preferences = uiState.preferences
            ErrorScreen(
                types = preferences.elkErrorType,
                preferences = preferences,
                modifier = modifier,
                onClick = { coordinatorViewModel.retry(elkData) }
            )
        }
    }
}

@Composable
fun ElkDataItems(
    data: ComposeOwner,
    modifier: Modifier,
    primaryColor: Color,
    secondaryColor: Color,
    tertiaryColor: Color,
    accentColor: Color,
    onAction: (Any?, Any?) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Spacer(modifier = Modifier
            .height(BubbleDimens.topSpacing)
        )
        // A null widget list leaves only the top spacer. Every widget, including ComposeOwner and
        // unknown types that draw nothing, is followed by an item spacer. ComposeOwner is checked
        // first, so a widget of that type is skipped even if it also matches a later branch.
        data
            .widgets
            ?.forEach { widget ->
                when (widget) {
                    is ComposeOwner -> { }
                    is ELKUserInfo -> ElkDataCard(
                        widget,
                        Modifier.padding(horizontal = BubbleDimens.horizontalPadding),
                        primaryColor,
                        onAction
                    )
                    is ELKUserInfoMini -> ElkSpaceContent(
                        widget,
                        Modifier.padding(horizontal = BubbleDimens.horizontalPadding),
                        onAction
                    )
                    is ELKPhoneBlock -> ElkItemContent(
                        widget,
                        Modifier.padding(horizontal = BubbleDimens.horizontalPadding),
                        primaryColor,
                        onAction
                    )
                    is NoScrollSection -> ElkContentRenderer.renderElement(
                        widget,
                        Modifier.padding(horizontal = BubbleDimens.horizontalPadding),
                        primaryColor,
                        onAction
                    )
                    is ListSectionModel -> ElkDataCard(
                        widget,
                        Modifier.padding(horizontal = BubbleDimens.horizontalPadding),
                        primaryColor,
                        secondaryColor,
                        tertiaryColor,
                        accentColor,
                        content = onAction
                    )

                    else -> { }
                }
                Spacer(modifier = Modifier
                    .height(BubbleDimens.itemSpacing)
                )
            }
    }
}
