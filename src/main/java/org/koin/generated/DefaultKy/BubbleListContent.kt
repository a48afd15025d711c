package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

/**
 * The widgets of a list section (ElkDataContent's card), each drawn by its own renderer, with the
 * spacers between them.
 */
@Composable
fun BubbleListContent(
    items: List<ELKData>,
    itemContent: (ELKData?, Click?) -> Unit,
    forValue: Color,
    newValue: Color,
    tryValue: Color,
    caseValue: Color,
    gotoValue: Color,
    context: Context
) {
    // Rebuilt when the list changes; otherwise the stored state is reused across calls.
    val itemsState = remember(items) { mutableStateOf(items) }
    val modifier = Modifier
    // The index advances for every element, including ones that render nothing, so it always
    // matches the list position.
    itemsState.value.forEachIndexed { index, data ->
        when (data) {
            is ListSectionState -> {
                renderElkData(data, itemContent, Modifier, forValue, newValue, tryValue, caseValue)
                if (itemsState.value.lastIndex != index) {
                    Spacer(modifier.height(BubbleDimens.sectionSpacing))
                }
            }
            is ELKItemDataButtonBlock -> ElkDataCard(data, Modifier, gotoValue, itemContent)
            is ELKInfoCard -> {
                ElkContent(data, modifier.height(IntrinsicSize.Min), { click, card -> itemContent(card, click) })
                // The element is compared by equals, not by index, so an element equal to the last
                // one skips the spacer at any position.
                if (itemsState.value.last() != data) {
                    Spacer(modifier.height(BubbleDimens.contentSpacing))
                }
            }
            is ELKTextInfo -> {
                RenderHtml(data, modifier.fillMaxWidth(), OpenLinkAction(context))
                if (itemsState.value.lastIndex != index) {
                    Spacer(modifier.height(BubbleDimens.htmlSpacing))
                }
            }
            is ELKCustomElement<*> -> CustomElementRenderer(data, modifier, { itemContent(data, null) })
            // Unknown ELKData types render nothing.
            else -> {}
        }
    }
}
