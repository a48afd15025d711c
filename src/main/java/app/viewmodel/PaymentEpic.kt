package app.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import app.checkout3.CheckoutStage
import app.checkout3.CheckoutSummaryParams
import app.delivery.AddressDetails
import app.delivery.CourierDelivery
import app.dispatch.CheckoutPresenter
import app.errors.GenericError
import app.payment.PaymentMethod
import app.delivery.DeliveryGroupTariff
import app.ui.extensions.PhoneUtils
import app.user.UserSessionRepository
import courier.CourierAction
import courier.CourierEvent
import courier.CourierState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.galtano.mobile.domain.address_search.model.AddressDomain

class PaymentEpic(
	val checkoutInteractor: CheckoutPresenter,
	val userInteractor: UserSessionRepository,
) : Function2<CourierState, CourierAction, Observable<CourierEvent>> {
	/**
	 * One shared stream covers every unrecoverable case: no delivery method, no date, or no
	 * interval.
	 */
	private val fallbackEvent: Observable<CourierEvent> = Observable.just(CourierEvent.Failed(GenericError.UNKNOWN, null))

	companion object {
		@JvmStatic
		@Suppress("UNCHECKED_CAST")
		fun startPayment(epic: PaymentEpic, summaryState: CourierState, address: AddressDomain, deliveryMethodId: String? = null, interval: AddressDetails? = null): Observable<CourierEvent> {
			val interactor = epic.checkoutInteractor
			val delivery = epic.toCheckoutDomain(summaryState)
			// An explicit method id or interval overrides the one in the state. The date always
			// comes from the state.
			val newDelivery = delivery.copy(
				deliveryMethodId = deliveryMethodId ?: summaryState.deliveryMethod.id,
				address = address,
				selectedDate = summaryState.selectedDate,
				selectedTimeInterval = interval ?: summaryState.selectedTimeInterval,
			)
			val checkoutState = interactor.checkoutStateManager.state
			val user = epic.userInteractor.userInfoStore.current()
			// A signed-in user's details take precedence over the recipient saved in the checkout
			// state.
			val recipient = user?.toRecipient() ?: checkoutState.receiverInfo
			val paymentOptions = interactor.loadPaymentOptions(
				CheckoutSummaryParams(
					CheckoutStage.PAYMENT,
					newDelivery,
					recipient,
					PaymentMethod.CARD.code,
					null,
					null,
				)
			)
			val paymentObservable = paymentOptions.asObservable()
			val mainScheduler = AndroidSchedulers.mainThread()
			// Results are mapped on the main thread, where the map step writes to
			// checkoutInteractor.
			val observeOnResult = paymentObservable.observeOn(mainScheduler)
			val mapFn = ActionLambda(epic, newDelivery, address, 0)
			val errorReturnFn = ErrorMappingLambda(epic, newDelivery, address, 0)
			val mapResult = observeOnResult.map(mapFn)
			// Loading always comes first, before any result.
			val loadingResult = mapResult.startWith(CourierEvent.Loading)
			// Placed after startWith, any error becomes a final event, so the stream completes
			// instead of failing.
			return loadingResult.onErrorReturn(errorReturnFn) as Observable<CourierEvent>
		}

		@JvmStatic
		fun findSelectedItem(intervals: Map<DeliveryGroupTariff, List<AddressDetails>>, selectedDate: DeliveryGroupTariff): AddressDetails? {
			// Without an interval flagged as selected, the first one is used. The result is null
			// when the date has no entry or an empty list.
			val items = intervals[selectedDate]
			val firstSelected = items?.firstOrNull { it.isSelected }
				?: items?.firstOrNull()
			return firstSelected
		}
	}

	private fun toCheckoutDomain(summaryState: CourierState): CourierDelivery {
		val deliveryMethodId = summaryState.deliveryMethod.id
		val address = summaryState.address
		val commentText = summaryState.comment.text
		// The comment is dropped while its field is hidden, even if text remains in the state.
		val comment = if (!summaryState.isCommentEnabled) {
			null
		} else {
			commentText
		}
		val apartmentText = summaryState.apartment.text
		// An empty apartment is stored as null, not as an empty string.
		val apartment = if (apartmentText.length <= 0) {
			null
		} else {
			apartmentText
		}
		return CourierDelivery(
			deliveryMethodId = deliveryMethodId,
			address = address,
			comment = comment,
			apartment = apartment,
			selectedDate = summaryState.selectedDate,
			selectedTimeInterval = summaryState.selectedTimeInterval,
			isCommentEnabled = summaryState.isCommentEnabled,
			deliveryCost = summaryState.deliveryCost,
			isAddressAvailable = summaryState.isAddressAvailable,
		)
	}

	override fun invoke(state: CourierState, wish: CourierAction): Observable<CourierEvent> {
		val timeIntervalsByDate = state.timeIntervals
		if (wish is CourierAction.ResetRequested) {
			return Observable.just(CourierEvent.Refresh)
		} else {
			if (wish is CourierAction.DeliveryInfoLoaded) {
				val delivery = wish.deliveryInfo.deliveryMethods.firstOrNull()
				if (delivery == null) {
					return fallbackEvent
				} else {
					val availableDates = delivery.dates
					val tariffs = delivery.timeIntervals
					// The date at position i gets the intervals whose day number is i + 1.
					val entryIterator = availableDates.withIndex().associateWith { indexedDate ->
						tariffs.filter { it.day == indexedDate.index + 1 }
					}.entries.iterator()
					// LinkedHashMap keeps the dates in their loaded order. For dates d1 and d2
					// with intervals on days 1, 1 and 2, d1 gets two intervals and d2 gets one. A
					// repeated date keeps the later list.
					val associateDest = LinkedHashMap<DeliveryGroupTariff, List<AddressDetails>>()
					while (entryIterator.hasNext()) {
						val entry = entryIterator.next()
						val (indexedDate, dateIntervals) = entry
						associateDest.put(indexedDate.value, dateIntervals)
					}
					val timeIntervals = associateDest

					val savedDelivery = checkoutInteractor.checkoutStateManager.state.orderOption
					// A saved date is kept only if the new load still offers it. Otherwise the
					// first available date is chosen.
					val firstDate = if (availableDates.contains(savedDelivery?.selectedDate)) {
						savedDelivery?.selectedDate
					} else {
						availableDates.firstOrNull()
					}
					if (firstDate == null) {
						return fallbackEvent
					} else {
						// A saved interval is reused if it appears anywhere in the loaded tariffs.
						// Otherwise the selected or first interval of firstDate is used.
						val timeInterval = if (tariffs.contains(savedDelivery?.selectedTimeInterval)) {
							savedDelivery?.selectedTimeInterval
						} else {
							findSelectedItem(timeIntervals, firstDate)
						}
						if (timeInterval == null) {
							return fallbackEvent
						} else {
							val apartmentText = savedDelivery?.apartment.orEmpty()
							val formattedApartment = PhoneUtils.toTextFieldValue(apartmentText)
							val formattedComment = PhoneUtils.toTextFieldValue(savedDelivery?.comment.orEmpty())
							val isCommentEnabled = savedDelivery?.isCommentEnabled ?: false
							val addressDomain = savedDelivery?.address
							val loadedEvent: Observable<CourierEvent> = Observable.just(CourierEvent.Loaded(delivery, timeIntervals, firstDate, timeInterval, availableDates, formattedApartment, formattedComment, isCommentEnabled))
							return if (addressDomain != null) {
								// Observable.just emits on subscription, so Loaded comes before
								// Loading. The method id and interval are passed explicitly
								// because the incoming state does not hold them yet.
								Observable.merge(loadedEvent, startPayment(this, state, addressDomain, delivery.id, timeInterval))
							} else {
								loadedEvent
							}
						}
					}
				}
			} else {
				if (wish is CourierAction.ApartmentEntered) {
					val apartment = wish.apartment
					val d = toCheckoutDomain(state)
					val apartmentText = apartment.text
					checkoutInteractor.selectDelivery(d.copy(apartment = apartmentText))
					return Observable.just(CourierEvent.ApartmentChanged(apartment))
				} else if (wish is CourierAction.CommentEntered) {
					val comment = wish.comment
					// The comment is capped at 250 characters. Of 300 typed, the first 250 are
					// both stored and echoed back.
					val truncatedText = comment.text.take(250)
					val d = toCheckoutDomain(state)
					val newComment = comment.copy(text = truncatedText)
					checkoutInteractor.selectDelivery(d.copy(comment = newComment.text))
					return Observable.just(CourierEvent.CommentChanged(newComment))
				} else if (wish is CourierAction.ShowCommentFieldToggled) {
					val prevShow = wish.showCommentField
					val isCommentEnabled = !prevShow
					// The flag holds the previous visibility. Hiding clears the text, and showing
					// restores state.comment.
					val newComment = if (prevShow) TextFieldValue() else state.comment
					val d = toCheckoutDomain(state)
					checkoutInteractor.selectDelivery(d.copy(comment = newComment.text, isCommentEnabled = isCommentEnabled))
					// The visibility event is emitted before the text event.
					return Observable.just(CourierEvent.ShowCommentFieldChanged(isCommentEnabled), CourierEvent.CommentChanged(newComment))
				} else if (wish is CourierAction.DateEntered) {
					val date = wish.newDate
					// Intervals come from the state, so an unknown date yields the fallback and
					// nothing is stored.
					val timeInterval = Companion.findSelectedItem(timeIntervalsByDate, date)
					if (timeInterval == null) {
						return fallbackEvent
					} else {
						val current = toCheckoutDomain(state)
						val newValue = current.copy(selectedDate = date, selectedTimeInterval = timeInterval)
						checkoutInteractor.selectDelivery(newValue)
						return Observable.just(CourierEvent.DateSelected(date, timeInterval))
					}
				} else if (wish is CourierAction.DateTimeEntered) {
					val selectedDate = wish.date
					val timeInterval = wish.timeInterval
					val timeIntervals = timeIntervalsByDate[selectedDate]
					// An unknown date or interval id returns the fallback before the interactor is
					// touched.
					val selectedTimeInterval = timeIntervals?.firstOrNull { it.id == timeInterval }
						?: return fallbackEvent
					val d = toCheckoutDomain(state)
					val updatedState = d.copy(selectedTimeInterval = selectedTimeInterval)
					checkoutInteractor.selectDelivery(updatedState)
					return Observable.just(CourierEvent.TimeIntervalSelected(selectedTimeInterval))
				} else if (wish is CourierAction.AddressEntered) {
					val address = wish.address
					// Nothing is stored here. The delivery is stored once the summary arrives, or
					// when the address is reported unavailable.
					return startPayment(this, state, address)
				} else {
					// Any other CourierAction subtype throws.
					throw NoWhenBranchMatchedException()
				}
			}
		}
	}
}
