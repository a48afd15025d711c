/*
 * Sealed set of messages that carry raw values from a courier delivery form, plus a reset request,
 * loaded delivery group data and the comment-field visibility flag.
 */
package courier

import app.core2.MoscowDate
import app.delivery.DeliveryGroupDomain
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import androidx.compose.ui.text.input.TextFieldValue

sealed class CourierAction
{
	class AddressEntered(
		val address: AddressDomain,
	): CourierAction()
	// TextFieldValue keeps cursor selection and composition along with the text.
	class ApartmentEntered(
		val apartment: TextFieldValue,
	): CourierAction()
	
	class CommentEntered(
		val comment: TextFieldValue,
	): CourierAction()
	
	class DateEntered(
		val newDate: MoscowDate,
	): CourierAction()
	// Carries the interval as a plain String, while DateEntered carries only a date.
	class DateTimeEntered(
		val date: MoscowDate,
		val timeInterval: String,
	): CourierAction()
	
	object ResetRequested: CourierAction()
	
	class DeliveryInfoLoaded(
		val deliveryInfo: DeliveryGroupDomain,
	): CourierAction()
	
	class ShowCommentFieldToggled(
		val showCommentField: Boolean,
	): CourierAction()
}
