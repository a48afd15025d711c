/*
 * Immutable snapshot of the courier delivery form that combines the entered fields, tariff, date
 * and interval choices, cost, loading flag and error, with a DEFAULT starting value.
 */
package courier

import app.core2.MoscowDate
import app.delivery.AddressDetails
import app.delivery.DeliveryGroupTariff
import app.errors.ParsedError
import java.util.Date
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import androidx.compose.ui.text.input.TextFieldValue

data class CourierState(
	val isLoading: Boolean,
	val address: AddressDomain?,
	val isAddressAvailable: Boolean,
	val apartment: TextFieldValue,
	val comment: TextFieldValue,
	val deliveryGroupTariff: DeliveryGroupTariff,
	val showCommentField: Boolean,
	val availableDates: List<MoscowDate>,
	val dateToTimeIntervalsMap: Map<MoscowDate, List<AddressDetails>>,
	val selectedDate: MoscowDate,
	val selectedTimeInterval: AddressDetails,
	val deliveryCost: Double?,
	val error: ParsedError?,
)
{
	companion object
	{
		val DEFAULT: CourierState = CourierState(
			isLoading = false,
			address = null,
			isAddressAvailable = true,
			apartment = TextFieldValue(),
			comment = TextFieldValue(),
			deliveryGroupTariff = DeliveryGroupTariff(
				id = "",
				code = "",
				name = "",
				cost = 0.0,
				date = null,
				availableDatesFrom = emptyList(),
				availableIntervals = emptyList(),
			),
			showCommentField = false,
			availableDates = emptyList(),
			dateToTimeIntervalsMap = emptyMap(),
			selectedDate = MoscowDate(Date()),
			selectedTimeInterval = AddressDetails(
				dayId = 0,
				time = "",
				isDefault = false,
			),
			deliveryCost = null,
			error = null,
		)
	}
}
