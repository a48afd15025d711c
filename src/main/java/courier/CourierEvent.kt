/*
 * Sealed set of courier updates that covers field changes, date and interval selection, a full
 * load result, a failure and data-free signals. Changes here carry richer data than the form
 * inputs, such as an address with its delivery cost and availability, and intervals as
 * AddressDetails rather than strings.
 */
package courier

import app.core2.MoscowDate
import app.delivery.AddressDetails
import app.delivery.DeliveryGroupTariff
import app.errors.ParsedError
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import androidx.compose.ui.text.input.TextFieldValue

sealed class CourierEvent
{
	class AddressChanged(
		val address: AddressDomain,
		val deliveryCost: Double?,
		val isAddressAvailable: Boolean,
	): CourierEvent()
	class ApartmentChanged(
		val apartment: TextFieldValue,
	): CourierEvent()
	
	class CommentChanged(
		val comment: TextFieldValue,
	): CourierEvent()
	
	class DateSelected(
		val date: MoscowDate,
		val timeInterval: AddressDetails,
	): CourierEvent()
	
	class TimeIntervalSelected(
		val timeInterval: AddressDetails,
	): CourierEvent()
	
	// Refresh, Retry and Loading carry no data, so each is a single object instance.
	object Refresh: CourierEvent()
	
	// Bundles every form value in one update, and LinkedHashMap keeps the dates in insertion
	// order.
	class Loaded(
		val deliveryGroupTariff: DeliveryGroupTariff,
		val dateToTimeIntervalsMap: LinkedHashMap<MoscowDate, List<AddressDetails>>,
		val selectedDate: MoscowDate,
		val selectedTimeInterval: AddressDetails,
		val availableDates: List<MoscowDate>,
		val apartment: TextFieldValue,
		val comment: TextFieldValue,
		val showCommentField: Boolean,
	): CourierEvent()
	
	class ShowCommentFieldChanged(
		val showCommentField: Boolean,
	): CourierEvent()
	
	// The address is nullable, so a failure may or may not carry one.
	class Failed(
		val error: ParsedError,
		val address: AddressDomain?,
	): CourierEvent()
	
	object Retry: CourierEvent()

	object Loading: CourierEvent()
}
