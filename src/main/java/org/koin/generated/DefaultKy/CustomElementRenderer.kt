/*
 * Renders one ELKCustomElement through a view model keyed by the element's hash code. The view
 * model's state decides whether a shimmer, nothing, or the content is drawn. DataShow is
 * dispatched once per view model. The state's element is preferred over the argument, and colors
 * come from the state's preferences. CustomElementContent converts the data with entityConvertor
 * before passing it to the element's own content.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.lifecycle.viewmodel.compose.viewModel
import sid.sdk.ui.models.SIDPartnerColors
import sid.sdk.ui.models.root.ELKCustomElement

@Composable
fun CustomElementRenderer(
    element: ELKCustomElement<*>,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Each distinct hash code gets its own view model in the current owner, and elements with
    // equal hash codes share one.
    val viewModel = viewModel<ElkUiViewModel>(key = element.hashCode().toString())
    val uiState = viewModel.state.collectAsState()

    LaunchedEffect(viewModel) {
        viewModel.dispatchIntent(DataShow(element))
    }

    // The state's elkData is used only when it is an ELKCustomElement, so null or any other type
    // falls back to the argument.
    val elkCustomElement = uiState.value.elkData as? ELKCustomElement<*> ?: element

    // isLoading and isEmpty never hold together, and both are false once the element is filled, so
    // the when below reaches isFill only then.
    val isLoading = uiState.value.isLoading && !elkCustomElement.isFill()
    val isEmpty = !uiState.value.isLoading && !elkCustomElement.isFill()

    val isFill = elkCustomElement.isFill()
    // This effect re-runs when fill status, data or loading changes, so handleElkEvent can fire
    // more than once.
    LaunchedEffect(isFill, uiState.value.elkData, uiState.value.isLoading) {
        if (isFill && !uiState.value.isLoading) viewModel.handleElkEvent(elkCustomElement)
    }

    // The click lambda is rebuilt only when the displayed element or the callback changes.
    val clickListener = remember(elkCustomElement, onClick) { mutableStateOf<() -> Unit>({ onClick?.invoke() }) }

    val preferences = uiState.value.property.preferences
    val textColor = ThemeColorResolver.primaryColor(preferences)
    val accentColor = ThemeColorResolver.themeColor(preferences)
    val disabledColor = ThemeColorResolver.secondaryColor(preferences)
    val warningColor = ThemeColorResolver.warningColor(preferences)
    val backgroundColor = ThemeColorResolver.widgetBackgroundColor(preferences)
    // SIDPartnerColors is rebuilt only when one of the five keyed colors changes.
    val getColors = remember(accentColor, disabledColor, textColor, warningColor, backgroundColor) {
        val colors = SIDPartnerColors(
            textColor,
            accentColor,
            disabledColor,
            warningColor,
            backgroundColor
        )
        mutableStateOf({ colors })
    }

    when {
        isLoading -> CustomElementShimmer(elkCustomElement, modifier)
        isEmpty -> {
            // Nothing to render - empty state
        }

        isFill -> {
            val getData = remember(elkCustomElement) { { elkCustomElement } }
            CustomElementContent(
                elkCustomElement,
                getData,
                getColors.value,
                modifier,
                clickListener.value
            )
        }
    }
}

@Composable
fun CustomElementContent(
    element: ELKCustomElement<*>,
    getData: () -> Any?,
    getColors: () -> SIDPartnerColors,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The converted value is recomputed only when getData changes, which follows changes of the
    // renderer's element.
    val value = remember(getData) { mutableStateOf(element.entityConvertor(getData() as ELKCustomElement<*>)) }

    // The Box gets a bare Modifier, and the caller's modifier goes to the element's content
    // instead.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        (element as ELKCustomElement<Any?>).content(
            this,
            value.value,
            getColors(),
            modifier,
            onClick
        )
    }
}

@Composable
fun CustomElementShimmer(
    element: ELKCustomElement<*>,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The shimmer receives the Box scope.
        element.shimmer(
            this,
            modifier
        )
    }
}
