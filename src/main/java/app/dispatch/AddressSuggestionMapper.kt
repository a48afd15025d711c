/*
 * Turns a callback argument into a result by one of two jobs chosen by kind, using the three
 * captured values cast to the types that job expects. Kind 0 builds a courier option from the mail
 * delivery group's tariff matching the captured id plus the first address suggestion, and wraps it
 * as Checked or Failed. Any other kind reports a shelf section once it first becomes visible.
 */
package app.dispatch

import androidx.compose.runtime.MutableState

import app.checkout.state.CheckResult
import app.delivery.CourierOption
import app.delivery.DeliveryGroupDomain
import app.delivery.DeliveryType
import app.dashboard.model.DashboardSection.ShelfSection

import kotlin.Unit
import kotlin.jvm.functions.Function1

import ru.galtano.mobile.domain.address_search.model.AddressDomain

class AddressSuggestionMapper(
    val items: Any?,
    val key: Any,
    val state: Any,
    val kind: Int,
) : Function1<Any, Any> {
@Suppress("UNCHECKED_CAST")
override fun invoke(o: Any): Any {
    // Mismatched captured types for the chosen kind throw a cast exception at call time.
    when (kind) {
        0 -> {
            val deliveryGroups = items as List<DeliveryGroupDomain>?
            val tariffId = key as String
            val department = state as String
            val addressSuggestions = o as List<AddressDomain>
            // A null group list throws here rather than yielding Failed.
            val mailGroup = deliveryGroups!!.firstOrNull { it.type == DeliveryType.MAIL }
            if (mailGroup != null) {
                val tariff = mailGroup.tariffs.firstOrNull { it.id == tariffId }
                if (tariff != null) {
                    // An empty suggestion list gives Failed, as does a missing mail group or
                    // tariff.
                    val domain = addressSuggestions.firstOrNull()
                    if (domain != null) {
                        val option = CourierOption(
                            tariff.id,
                            domain,
                            true,
                            domain.fullAddress,
                            department,
                            tariff.date,
                            tariff.cost,
                        )
                        return CheckResult.Checked(option)
                    }
                    return CheckResult.Failed()
                }
                return CheckResult.Failed()
            }
            return CheckResult.Failed()
        }

        else -> {
            val onShown = items as (ShelfSection) -> Unit
            val section = key as ShelfSection
            val shown = state as MutableState<Boolean>
            // Reports the section only the first time it becomes visible.
            if ((o as Boolean) && !shown.value) {
                onShown.invoke(section)
                // Marking after the callback keeps later true values from reporting again.
                shown.value = true
            }
            return Unit
        }
    }
}
}
