/*
 * Acts as a single three-argument function whose body is chosen by caseIndex, casting payload and
 * holder to that case's own types. Cases 0 and 3 take a Modifier, a Composer and a change mask,
 * and return a new Modifier with a click handler added. The other cases take a lazy-list item
 * scope or PaddingValues, a Composer and a mask, draw content and return Unit. Every case except 0
 * and 3 can skip its drawing through shouldExecute and skipToGroupEnd when the inputs it checks
 * are reported unchanged, and every case caches its click or link callback in the composer's
 * remembered slot, except the last, which passes actions.onLinkClick directly.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.certificate3.CertificateOrderListState
import app.eventpage.EventPageActions
import app.orders2.OrderFiltersChips
import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions
import app.product.ui.ProductMainDataBlock
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import app.ui.lambdas2.PaymentActionLambda
import app.notifications2.NotificationFilterType
import app.productpage2.ProductPageActions as ProductPageLocalActions
import cyteren.NotificationSection
import almeza.CyteRenActions
import almeza.CyteRenState
import app.ui.extensions.LayoutHelpers
import app.ui.extensions.PhoneUtils
import app.ui.extensions.SharedLists
import app.ui.extensions.ThunkRunner
import app.ui.screens.ActionInvoker
import support.compat.ErrorMapper

/**
 * Bodies of several composable lambdas; [caseIndex] selects the one that runs.
 */
@OptIn(InternalComposeApi::class)
class ComposeSlotLambda (
    private val payload: Any?,
    private val caseIndex: Int,
    private val holder: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stores onClick as payload and interactionSource as holder, fixing caseIndex to 3, so case 3
     * reads them back in that swapped order.
     */
    constructor(interactionSource: MutableInteractionSource, onClick: Function0<*>) : this(onClick, 3, interactionSource)

    /**
     * p1 is the receiver or scope, p2 the Composer and p3 an Int change mask. A wrong runtime type
     * for any of them throws ClassCastException at the casts below.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val onClick = payload as Function0<*>
                val shouldClose = holder as MutableState<Boolean>

                val modifier = p1 as Modifier
                val composer = p2 as Composer
                ErrorMapper.makePropertyReference(p3 as Int, modifier, "\$this\$conditional", composer, -1302633105)
                // Rebuilds the handler when either onClick or the MutableState instance changes.
                // Otherwise a stale callback would keep closing the old state.
                val invalid = composer.changed(onClick) or composer.changed(shouldClose)
                var retVal: Any? = composer.rememberedValue()
                // Composer.Empty means nothing has been remembered at this slot yet, so the first
                // composition always builds the handler.
                if (invalid || retVal === Composer.Empty) {
                    retVal = ActionInvoker(onClick, 1, shouldClose)
                    composer.updateRememberedValue(retVal)
                }
                // The clickable is chained after the incoming modifier, so the caller's earlier
                // modifiers still apply before it.
                val clickableModifier = modifier.clickable(onClick = retVal as () -> Unit)
                composer.endReplaceableGroup()
                return clickableModifier
            }

            1 -> {
                val state = payload as ProductCardState.ContentState
                val actions = holder as ProductPageActions

                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer

                val changed = p3 as Int
                // The mask is first ANDed with 0x11, which takes effect before the != comparison.
                // For example, with changed = 16 the result is 16, so no change is reported, and
                // bit 1 is 0. shouldExecute may then return false, and the whole block is skipped.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // The value 6 passed last is the change mask handed on to
                    // ProductMainDataBlock. Any padding changes here must keep horizontal 20 dp
                    // and bottom 52 dp in that order.
                    ProductMainDataBlock(
                        Modifier.padding(horizontal = 20.dp).padding(bottom = 52.dp),
                        state.productMainData, actions.galleryOpen, composer, 6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val state = payload as CertificateOrderListState
                val onSelectorSelected = holder as Function1<Int, Unit>

                val showSettingsOverlay = p1 as LazyItemScope
                val saveStore = p2 as Composer
                val changed = p3 as Int

                if (saveStore.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // Passes null for the first parameter and 0 as the mask. The filter list and
                    // the selection callback come straight from the captured state and function.
                    OrderFiltersChips(
                        null, state.filters, onSelectorSelected, saveStore, 0
                    )
                } else {
                    saveStore.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val interactionSource = holder as MutableInteractionSource
                val onClick = payload as Function0<*>

                val modifier = p1 as Modifier
                val onDismiss = p2 as Composer
                val onCancel = p3 as Int
                ErrorMapper.makePropertyReference(onCancel, modifier, "\$this\$composed", onDismiss, 256174592)
                // Only onClick is a remember key. interactionSource is not cached, but it is read
                // again on every run when the clickable is built.
                val invalid = onDismiss.changed(onClick)
                var retVal: Any? = onDismiss.rememberedValue()
                if (invalid || retVal === Composer.Empty) {
                    retVal = ThunkRunner(onClick, 0)
                    onDismiss.updateRememberedValue(retVal)
                }

                // A null indication gives the click no visual feedback. Presses are still reported
                // to interactionSource.
                val clickableModifier = Modifier.clickable(
                    interactionSource,
                    null, onClick = retVal as () -> Unit
                )

                val scheduleTransition = modifier.then(clickableModifier)

                onDismiss.endReplaceableGroup()
                return scheduleTransition
            }

            4 -> {
                val state = payload as CyteRenState
                val actions = holder as CyteRenActions

                val provider = p1 as PaddingValues
                val saveStore = p2 as Composer
                var itemHandlers = p3 as Int
                // When bits 1 and 2 of the mask are both clear, this checks provider itself. It
                // sets 4 if provider changed and 2 if it did not. For example, 16 with an
                // unchanged provider becomes 18.
                if (itemHandlers and 6 == 0) itemHandlers = itemHandlers or if (saveStore.changed(provider)) 4 else 2

                // Continuing the example, 18 AND 0x13 = 18, so the block may skip. If provider had
                // changed, the mask would be 20, 20 AND 0x13 = 16, and the block runs.
                if (saveStore.shouldExecute(itemHandlers and 0x13 != 18, itemHandlers and 1)) {
                    NotificationSection.NotificationContent(
                        Modifier.fillMaxSize().padding(provider).background(
                            saveStore.consume(LocalAppColors).border,
                            RectangleShape
                        ), state.contentState, state.chosenNotificationFilter == NotificationFilterType.ALL, actions, saveStore, 0
                    )
                } else {
                    saveStore.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val data = payload as String
                val actions = holder as ProductPageLocalActions

                val itemScope = p1 as LazyItemScope
                val itemHandlers = p2 as Composer
                val filters = p3 as Int
                if (itemHandlers.shouldExecute(filters and 0x11 != 16, filters and 1)) {
                    val toSpan = Modifier.padding(horizontal = 20.dp).padding(top = 12.dp)
                    // Strip <img> tags before rendering
                    val helperColors = "<img\\s+[^>]*>".toRegex().replace(data, "")

                    val colors = itemHandlers.consume(LocalAppTypography).body.copy(
                        color = itemHandlers.consume(LocalAppColors).textColor
                    )

                    // The link handler built from actions is cached and rebuilt only when actions
                    // changes.
                    val copyWrappingObject = itemHandlers.changed(actions)
                    var allowedCharsRegex = itemHandlers.rememberedValue()
                    if (copyWrappingObject || allowedCharsRegex === Composer.Empty) {
                        allowedCharsRegex = PaymentActionLambda(actions, 11)
                        itemHandlers.updateRememberedValue(allowedCharsRegex)
                    }
                    // The final two arguments, 48 and 3960, are the change and default masks
                    // passed to toSpan. Here the modifier is the padded toSpan value.
                    PhoneUtils.toSpan(
                        helperColors, toSpan, colors, false, 0, 0, null,
                        allowedCharsRegex as Function1<String?, Unit>, 0L, 0, null, itemHandlers, 48, 3960
                    )

                } else {
                    itemHandlers.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val data = payload as String
                val actions = holder as EventPageActions

                val itemScope = p1 as LazyItemScope
                val itemHandlers = p2 as Composer
                val filters = p3 as Int
                if (itemHandlers.shouldExecute(filters and 0x11 != 16, filters and 1)) {
                    // A 16 dp spacer is drawn before the text, inside the same skippable block.
                    LayoutHelpers.spacer(itemHandlers, Modifier.height(16.dp))
                    SharedLists.items
                    // Strip <img> tags before rendering
                    val helperColors = "<img\\s+[^>]*>".toRegex().replace(data, "")

                    val colors = itemHandlers.consume(LocalAppTypography).body.copy(
                        color = itemHandlers.consume(LocalAppColors).textColor
                    )
                    // Unlike case 5, this passes null as the modifier and uses actions.onLinkClick
                    // without remembering it. The default mask 3962 differs from case 5's 3960.
                    PhoneUtils.toSpan(
                        helperColors,
                        null, colors, false, 0, 0, null, actions.onLinkClick,
                        0L, 0, null, itemHandlers, 0, 3962
                    )

                } else {
                    itemHandlers.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}
