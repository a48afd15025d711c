package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Контент SDK
 *
 * @param data Параметры контента SDK
 * @param modifier модификатор
 * @param lambda обработчик нажатия
 * @param onAction действие для аналитики
 */
@Composable
fun ElkContent(
    data: ELKInfoCard,
    modifier: Modifier = Modifier,
    lambda: ((MediaAssetCard, ELKInfoCard) -> Unit)? = null,
    onAction: ((AnalyticsAction) -> Unit)? = null,
) {
    // The same hash string keys both the view model and the state collection, so the two always
    // match.
    val view: ElkUiViewModel = viewModel(key = data.hashCode().toString())

    val state by view.state.collectAsState()
    // Keyed on the view model, so the data is set once per view model rather than on every
    // recomposition.
    LaunchedEffect(view) {
        view.dispatchIntent(DataShow(data))
    }

    val backgroundColor: Color = Color.elkCardBackground()
    // Данные из состояния, если они есть, иначе переданные
    val currentData: ELKInfoCard = state.elkData as? ELKInfoCard ?: data

    val fill = currentData.isFill()
    // Reports the content state again whenever the fill flag, the loaded data or the loading flag
    // changes.
    LaunchedEffect(fill, state.elkData, state.isLoading) {
        if (fill && !state.isLoading) view.handleElkEvent(currentData)
    }

    when {
        // The stub is shown only while loading with nothing to fill; filled data is shown even
        // during loading.
        state.isLoading && !fill -> ElkLoadingStub(modifier, backgroundColor)
        fill -> ElkContentBody(
            data = currentData,
            backgroundColor = backgroundColor,
            lambda = lambda,
            modifier = modifier,
            onAction = onAction,
        )
        // Нет данных для отображения
        !state.isLoading && !fill -> {}
        else -> {}
    }
}

@Composable
private fun ElkContentBody(
    data: ELKInfoCard,
    backgroundColor: Color = Color.elkCardBackground(),
    lambda: ((MediaAssetCard, ELKInfoCard) -> Unit)?,
    modifier: Modifier,
    onAction: ((AnalyticsAction) -> Unit)? = null,
) {
    val title = data.title
    val subtitle = data.valueCurrency
    val text = data.value
    val description = data.description
    val hint = data.currency
    // Expanded unless the card is single-line (null counts as not single-line); remember is keyed, so a new
    // flag value resets the state.
    val isExpanded = remember(data.isSingleLine) { mutableStateOf(data.isSingleLine != true) }
    val isTinted by remember(data.isIconTint) { mutableStateOf(data.isIconTint == true) }
    val isClickable by remember(data.isShowClickable) { mutableStateOf(data.isShowClickable == true) }
    val action = data.click
    // Clickable padding needs an action, a handler and isClickable all at once.
    val clickable = action != null && lambda != null && isClickable
    val contentPadding = if (clickable) ElkDimens.clickableContentPadding else ElkDimens.contentPadding
    val iconColorFilter: ColorFilter? = if (isTinted) ColorFilter.tint(Color.elkIconTint()) else null
    TabBar(
        modifier.composed {
            if (lambda != null && action != null) clickable { lambda(action, data) } else this
        },
        backgroundColor,
    ) {
        ElkInfoCardContent(
            contentPadding,
            clickable,
            text,
            title,
            hint,
            onAction,
            subtitle,
            isExpanded,
            iconColorFilter,
            description,
        )
    }
}

/**
 * ElkContentBody under a plain JVM name, for the lowered call of its restart lambda ElkContentBodyLambda (Java
 * cannot name the private, mangled ElkContentBody-8V94_ZQ; ElkCardCalls forwards to this). Same parameters and
 * defaults; the call goes straight on.
 */
@Composable
@JvmName("elkContentBody")
internal fun elkContentBodyBridge(
    data: ELKInfoCard,
    backgroundColor: Color = Color.elkCardBackground(),
    lambda: ((Click, ELKInfoCard) -> Unit)?,
    modifier: Modifier,
    onAction: ((AnalyticsAction) -> Unit)? = null,
) {
    ElkContentBody(data, backgroundColor, lambda, modifier, onAction)
}
