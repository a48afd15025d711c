/*
 * Draws an Elk space from a WebViewConfig, choosing between a shimmer placeholder and filled
 * content. ElkSpaceContent reads the view model's state, resolves colours from its property and
 * picks the data to show. ContentForState and FilledContent then dispatch on the config's subtype.
 * Data is handed to the view model once at start and again when filled data settles after loading.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun ElkSpaceContent(
    initialConfig: WebViewConfig,
    modifier: Modifier = Modifier,
    content: ((WebViewConfig, Click) -> Unit)? = null,
) {
    // The key comes from the config's hashCode, so configs with different hashes get separate view
    // model instances, while equal configs share one.
    val viewModel = viewModel<ElkUiViewModel>(key = initialConfig.hashCode().toString())
    val state by viewModel.state.collectAsState()

    // Size of the compact content, taken from the configured dimensions when present
    val initialMiniSize = initialConfig.space?.toFloat() ?: 0f
    // Reset to the configured mini size whenever the property changes; without a configured size
    // it starts at 0.
    var elkSpaceSize = remember(state.property) { mutableStateOf(Dp(initialMiniSize)) }

    // Colours are looked up again on every recomposition from the current property, so a property
    // change restyles the content.
    var accent = ColorPreferences.getAccentColor(state.property)
    var text = ColorPreferences.getTextColor(state.property)
    var background = ColorPreferences.getBackgroundColor(state.property)

    // Keyed on the view model, so this runs once per view model instance and always with the
    // initial config, not the effective data.
    LaunchedEffect(viewModel) {
        viewModel.handleElkEvent(initialConfig)
    }

    // Data delivered by the view model wins over the initial configuration when it has the same type
    val effectiveData = state.elkData as? WebViewConfig ?: initialConfig

    // Worked cases: loading and not filled shows the shimmer, not loading and not filled shows
    // content, and filled shows content whether or not loading.
    val shouldShowContent = !state.isLoading && !effectiveData.isFill()

    val shouldShowShimmer = state.isLoading && !effectiveData.isFill()

    val isFill = effectiveData.isFill()

    // Reruns when fill status, delivered data or loading changes, and forwards the effective data
    // only once it is filled and loading has finished.
    LaunchedEffect(isFill, state.elkData, state.isLoading) {
        if (isFill && !state.isLoading) viewModel.handleElkEvent(effectiveData)
    }

    when {
        shouldShowShimmer -> {
            ContentForState(
                effectiveData,
                modifier,
                background
            )
        }

        // Reached whenever the shimmer branch is not taken, because the two conditions cover every
        // remaining case, so one of the two branches is always drawn.
        isFill || shouldShowContent -> {
            FilledContent(
                effectiveData,
                elkSpaceSize.value.value,
                modifier,
                accent,
                text,
                background,
                content
            )
        }
    }
}


@Composable
fun ContentForState(
    config: WebViewConfig,
    modifier: Modifier,
    background: Long,
) {
    // Keyed on subtype, so the remembered value tracks a changed subtype. Subtypes other than the
    // three listed draw nothing.
    val type = remember(config.subtype) { mutableStateOf(config.subtype) }
    when (type.value) {
        // Only DEFAULT paints the background colour, reading the Long as a packed colour value;
        // ALT and OTHER use the bare modifier.
        ElkSubtype.DEFAULT -> ShimmerPlaceholders.ShimmerPlaceholder(
            modifier.background(Color(background.toULong()))
        )

        ElkSubtype.ALT,
        ElkSubtype.OTHER,
            -> ShimmerPlaceholders.ShimmerPlaceholder(modifier)

        else -> {}
    }
}


@Composable
fun FilledContent(
    config: WebViewConfig,
    size: Float,
    modifier: Modifier,
    accent: Long,
    text: Long,
    background: Long,
    content: ((WebViewConfig, Click) -> Unit)?,
) {
    // DEFAULT passes text before accent to drawRootContent, plus the background colour. ALT and
    // OTHER use SizedRootContent with the size instead of a background.
    val type = remember(config.subtype) { mutableStateOf(config.subtype) }
    when (type.value) {
        ElkSubtype.DEFAULT -> {
            ElkRootContent.drawRootContent(
                config,
                modifier,
                text,
                accent,
                background,
                content,
            )
        }

        ElkSubtype.ALT,
        ElkSubtype.OTHER,
            -> SizedRootContent(
                config,
                size,
                modifier,
                accent,
                text,
                content
            )

        else -> {}
    }
}
