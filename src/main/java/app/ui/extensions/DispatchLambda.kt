/*
 * Bundles three one-argument callbacks behind a kind switch over two captured values. Kind 0
 * answers focus changes for an autofill node, kind 1 picks a delivery group and yields a city
 * event, and any other kind removes a Runnable from a handler. Kind 1 returns its result; the
 * others return Unit.
 */
package app.ui.extensions

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState
import cityevent.CityEvent
import app.delivery.DeliveryGroupDomain
import deliverygroups.DeliveryGroupType
import deliverystate.DeliveryStateMapper
import handlerdispatch.HandlerDispatcher
import promo.detail.store.PromoDetailActor

class DispatchLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : Function1<Any?, Any?> {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val autofill = first as Autofill?
            val autofillNode = second as AutofillNode
            val focusState = p1 as FocusState
            // With no autofill service, a null autofill, focus changes are ignored.
            if (autofill != null) {
                if (focusState.isFocused) {
                    autofill.requestAutofillForNode(autofillNode)
                } else {
                    autofill.cancelAutofillForNode(autofillNode)
                }
            }
            Unit
        }
        1 -> {
            val actor = first as PromoDetailActor
            val mapper = second as DeliveryStateMapper
            val deliveryGroups = p1 as List<DeliveryGroupDomain>
            var groupType: DeliveryGroupType? = actor.selectedGroupType
            // Falls back to the first group when the selected type is no longer offered
            if (deliveryGroups.firstOrNull { it.type == groupType } == null) {
                groupType = deliveryGroups.firstOrNull()?.type
            }
            if (groupType != null) {
                // The chosen group is stored in the repository before the event is built, so both
                // carry the same type.
                mapper.interactor.locationRepository.selectGroup(groupType)
                CityEvent.Selected(deliveryGroups, groupType, actor.selectedAddress())
            } else {
                mapper.emptyState
            }
        }
        else -> {
            val dispatcher = first as HandlerDispatcher
            val block = second as Runnable
            dispatcher.handler.removeCallbacks(block)
            Unit
        }
    }
}
