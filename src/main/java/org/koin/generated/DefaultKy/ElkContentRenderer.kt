/*
 * Renders a section without scrolling, either as a loading placeholder or as its child elements in
 * a row or a column. renderElement resolves an ElkUiViewModel keyed by the section data's hash and
 * sends it DataShow once per instance. It then collects the view model's state and chooses between
 * the section from that state and the passed-in data. renderList keeps a local showScroll flag
 * that hot-key children can set through onScrollChange; this flag picks the column layout or the
 * row layout. Element clicks travel upward through the (ELKData?, Click?) callback.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

/**
 * Компоненты для рендеринга секции без прокрутки и её элементов
 */
object ElkContentRenderer {
    
    /**
     * Рендерит секцию: индикатор загрузки или список элементов
     */
    @Composable
    fun renderElement(
        data: NoScrollSection, modifier: Modifier = Modifier,
        contentAlpha: Color = Color.defaultColor(),
        bottomBar: (ELKData?, Click?) -> Unit = { _, _ -> }
    ) {
        // Ключ ViewModel строится из хэша данных секции
        val id = data.hashCode().toString()

        // Получаем ViewModelStoreOwner и используем по id — возвращает State<ViewModel>
        val owner: ViewModelStoreOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The resolved view model is kept across recompositions and is only resolved again when id
        // changes, which happens when the section data's hash differs.
        val viewModelState = remember(id, null) {
            mutableStateOf(ViewModelResolver.createViewModel(ElkUiViewModel::class, owner.viewModelStore, id))
        }
        val viewModel = viewModelState.value as ElkUiViewModel
        
        // Keyed on the instance, so DataShow is sent once for each view model rather than on every
        // recomposition.
        LaunchedEffect(viewModel) {
            viewModel.dispatchIntent(DataShow(data))
        }

        val uiState = viewModel.state.collectAsState()
        val state by uiState
        val elkData = state.elkData
        // Falls back to the passed data whenever the state's elkData is not a NoScrollSection, for
        // example before the view model has produced one.
        val contentData = if (elkData is NoScrollSection) elkData else data
        val needsContent = contentData.isFill()

        // Синхронизируем состояние при смене данных или статуса загрузки
        LaunchedEffect(needsContent, state.elkData, state.isLoading) {
            // Reads uiState.value rather than the captured state, so the loading check uses the
            // value current when the effect runs. The effect restarts when any of its three keys
            // changes.
            if (needsContent && !uiState.value.isLoading) viewModel.handleElkEvent(contentData)
        }

        // Three outcomes: loading without content shows the shimmer, content shows the list even
        // while loading, and not loading without content renders nothing.
        if (state.isLoading && !needsContent) {
            ShimmerPlaceholder(modifier)
        } else if (needsContent) {
            // The onScrollShown lambda becomes renderList's bottomBar parameter, while this
            // function's bottomBar becomes renderList's content callback.
            renderList(contentData.widgets, modifier, contentAlpha, { viewModel.onScrollShown() }, bottomBar)
        }
    }
    
    /**
     * Рендерит контент на основе флага showScroll
     */
    @Composable
    fun renderList(
        contentChild: List<ELKData>?, modifier: Modifier, contentAlpha: Color,
        bottomBar: () -> Unit, content: (ELKData?, Click?) -> Unit
    ) {
        // Starts false, so the first composition always uses the row layout; only the
        // onScrollChange callback handed to hot keys changes it.
        val showScroll = remember {
            mutableStateOf(false)
        }
        val onScrollChange: (Boolean) -> Unit = remember(showScroll) { { showScroll.value = it } }
        // A null list gives false, so the column layout needs at least one ELKHotKey among the
        // children.
        val hasHotKeys = contentChild?.any { it is ELKHotKey } == true
        
        if (showScroll.value && hasHotKeys) {
            // Runs once each time this branch enters composition, not on every recomposition.
            LaunchedEffect(Unit) {
                // When called from renderElement, this invokes the view model's onScrollShown.
                bottomBar()
            }
            // Показываем элементы столбцом
            val columnContent = content
            // renderWeightedColumn has no TextItemElement branch, so text items are not shown in
            // this layout.
            renderWeightedColumn(modifier, contentChild, columnContent, onScrollChange)
        } else {
            // Показываем элементы в строку
            val rowContent = content
            renderColumn(modifier, contentChild, contentAlpha, rowContent, onScrollChange)
        }
    }

    
    /**
     * Рендерит элементы контента в строку
     */
    @Composable
    fun renderColumn(
        modifier: Modifier, contentChild: List<ELKData>?, contentAlpha: Color,
        bottomBar: (ELKData?, Click?) -> Unit,
        onScrollChange: (Boolean) -> Unit
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(ElkDimens.rowSpacing, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The remembered state is rebuilt whenever contentChild changes by equality, so the
            // value read here always equals the parameter.
            val contentChild1 = remember(contentChild) { mutableStateOf(contentChild) }.value
            
            // Рендерим все элементы контента
            contentChild1?.forEachIndexed { index, childElement ->
                when (childElement) {
                    is TextItemElement -> {
                        // Each text and hot-key child gets weight 1, so three such children each
                        // take a third of the row width. Custom elements use a plain Modifier and
                        // keep their natural width.
                        TextItemRenderer.renderElement(modifier = Modifier.weight(1f), data = childElement, contentAlpha = contentAlpha, bottomBar = bottomBar)
                    }

                    is ELKHotKey -> {
                        HotKeyRenderer.renderElement(childElement, Modifier.weight(1f), bottomBar, onScrollChange)
                    }
                    
                    is ELKCustomElement<*> -> {
                        // Рендерим кастомный элемент через CustomElementRenderer
                        CustomElementRenderer(childElement, Modifier, { bottomBar(childElement, null) })
                    }
                    
                    else -> {
                        // Неизвестный тип контента - игнорируем
                    }
                }
            }
        }
    }
    
    /**
     * Рендерит элементы контента столбцом
     */
    @Composable
    fun renderWeightedColumn(
        modifier: Modifier, contentChildren: List<ELKData>?,
        content: (ELKData?, Click?) -> Unit, onScrollChange: (Boolean) -> Unit
    ) {
        // Height is capped at the children's minimum intrinsic height, while the minimum width and
        // height come from ElkDimens.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .defaultMinSize(minWidth = ElkDimens.minColumnWidth, minHeight = ElkDimens.minColumnHeight),
            verticalArrangement = Arrangement.spacedBy(ElkDimens.unitSize, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val contentChildren1 = remember(contentChildren) { mutableStateOf(contentChildren) }.value

            contentChildren1?.forEachIndexed { index, childElement ->
                when (childElement) {
                    is ELKHotKey -> {
                        // Inside a Column, weight 1 splits the vertical space equally among the
                        // hot keys. Custom elements below report their click with a null Click.
                        HotKeyRenderer.renderElement(childElement, Modifier.weight(1f), content, onScrollChange)
                    }
                    
                    is ELKCustomElement<*> -> {
                        // Рендерим кастомный элемент через CustomElementRenderer
                        CustomElementRenderer(childElement, Modifier, { content(childElement, null) })
                    }
                    
                    else -> {
                        // Неизвестный тип контента - игнорируем
                    }
                }
            }
        }
    }
}
