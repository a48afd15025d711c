/*
 * Turns each courier checkout action, together with the current state, into a stream of events,
 * and saves the resulting delivery choice through the checkout presenter along the way. Loading
 * delivery info builds a date-to-interval map and restores a saved date and interval when they are
 * still offered. If an address was saved, it also re-requests payment options. Text and date edits
 * rebuild a delivery from the state and save it before emitting their events. Missing data yields
 * one Failed event with an unknown error.
 */
package app.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import summary.CheckoutStage
import summary.CourierSummaryParams
import app.delivery.AddressDetails
import app.delivery.CourierDelivery
import app.dispatch.CheckoutPresenter
import app.errors.GenericError
import app.checkout3.DeliveryMethod
import app.errors.ParsedError
import checkout.CheckoutSummary
import app.core2.MoscowDate
import app.ui.extensions.toSpan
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
	 * Every branch that lacks a tariff, date or interval returns this shared stream, which emits a
	 * single Failed event with no address.
	 */
	private val fallbackEvent: Observable<CourierEvent> = Observable.just(CourierEvent.Failed(GenericError.UNKNOWN, null))

	companion object {
		// Prices a delivery for an address. Null method id or interval falls back to the state's
		// tariff and interval. The recipient is the signed-in user's contact, else the checkout
		// state's receiver. Options are requested for the payment stage with the card method id,
		// and Loading is emitted before the result.
		@JvmStatic
		@Suppress("UNCHECKED_CAST")
		fun startPayment(epic: PaymentEpic, summaryState: CourierState, address: AddressDomain, deliveryMethodId: String? = null, interval: AddressDetails? = null): Observable<CourierEvent> {
			val interactor = epic.checkoutInteractor
			val delivery = epic.toCheckoutDomain(summaryState)
			val newDelivery = delivery.copy(
				deliveryMethodId = deliveryMethodId ?: summaryState.deliveryGroupTariff.id,
				address = address,
				selectedDate = summaryState.selectedDate,
				selectedTimeInterval = interval ?: summaryState.selectedTimeInterval,
			)
			val checkoutState = interactor.checkoutStateManager.state
			val user = epic.userInteractor.userPreferencesProvider.getUserInfo()
			val recipient = user?.toContact() ?: checkoutState.receiverInfo
			val paymentOptions = interactor.loadPaymentOptions(
				CourierSummaryParams(
					CheckoutStage.PAYMENT,
					newDelivery,
					recipient,
					DeliveryMethod.CARD.id?.toIntOrNull(),
					null,
					null,
				)
			)
			val paymentObservable = paymentOptions.toObservable()
			val mainScheduler = AndroidSchedulers.mainThread()
			val observeOnResult = paymentObservable.observeOn(mainScheduler)
			// After observeOn this runs on the main thread: the summary's delivery amount is saved
			// with the address marked available, then reported.
			val mapResult = observeOnResult.map { summary ->
				val deliveryCost = summary.orderAmounts.delivery
				epic.checkoutInteractor.selectDelivery(newDelivery.copy(deliveryCost = deliveryCost, isAddressAvailable = true))
				CourierEvent.AddressChanged(address, deliveryCost, true) as CourierEvent
			}
			val loadingResult = mapResult.startWith(CourierEvent.Loading)
			// An error replaces the rest of the stream with one event, so after Loading the caller
			// sees either AddressChanged or Failed carrying the address that was tried.
			return loadingResult.onErrorReturn {
				val error = it as ParsedError
				// This error code keeps the address but marks it as unavailable.
				if (error.code == "5fdf973a-8bb5-4b99-951c-b9e8d6c5918a") {
					epic.checkoutInteractor.selectDelivery(newDelivery.copy(address = address, deliveryCost = null, isAddressAvailable = false))
					CourierEvent.AddressChanged(address, null, false)
				} else {
					CourierEvent.Failed(error, address)
				}
			}
		}

		// Returns the interval flagged default for the date, else its first interval, or null when
		// the date has no entry or an empty list. For example, [A, B(default)] gives B and [A, B]
		// gives A.
		@JvmStatic
		fun findSelectedItem(intervals: Map<MoscowDate, List<AddressDetails>>, selectedDate: MoscowDate): AddressDetails? {
			val items = intervals[selectedDate]
			val firstSelected = items?.firstOrNull { it.isDefault }
				?: items?.firstOrNull()
			return firstSelected
		}
	}

	/**
	 * The comment becomes null while the comment field is hidden, and an empty apartment becomes
	 * null. Callers that copy new text in afterwards pass it as given.
	 */
	private fun toCheckoutDomain(summaryState: CourierState): CourierDelivery {
		val deliveryMethodId = summaryState.deliveryGroupTariff.id
		val address = summaryState.address
		val commentText = summaryState.comment.text
		val comment = if (!summaryState.showCommentField) {
			null
		} else {
			commentText
		}
		val apartmentText = summaryState.apartment.text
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
			isCommentEnabled = summaryState.showCommentField,
			deliveryCost = summaryState.deliveryCost,
			isAddressAvailable = summaryState.isAddressAvailable,
		)
	}

	/**
	 * Edit branches call selectDelivery at invoke time, before their stream is built. Paths
	 * through startPayment save only when its request completes.
	 */
	override fun invoke(state: CourierState, wish: CourierAction): Observable<CourierEvent> {
		// Date and time choices resolve only against intervals already held in the incoming state.
		val timeIntervalsByDate = state.dateToTimeIntervalsMap
		if (wish is CourierAction.ResetRequested) {
			return Observable.just(CourierEvent.Refresh)
		} else {
			if (wish is CourierAction.DeliveryInfoLoaded) {
				val delivery = wish.deliveryInfo.tariffs.firstOrNull()
				if (delivery == null) {
					return fallbackEvent
				} else {
					val availableDates = delivery.availableDatesFrom
					val tariffs = delivery.availableIntervals
					// The date at position i gets the intervals whose day number is i + 1.
					val entryIterator = availableDates.withIndex().associateWith { indexedDate ->
						tariffs.filter { it.dayId == indexedDate.index + 1 }
					}.entries.iterator()
					// The LinkedHashMap keeps dates in their offered order; if a date appears
					// twice, the later position's intervals replace the earlier ones.
					val associateDest = LinkedHashMap<MoscowDate, List<AddressDetails>>()
					while (entryIterator.hasNext()) {
						val entry = entryIterator.next()
						val (indexedDate, dateIntervals) = entry
						associateDest.put(indexedDate.value, dateIntervals)
					}
					val timeIntervals = associateDest

					val savedDelivery = checkoutInteractor.checkoutStateManager.state.orderOption
					// The saved date wins only while it is still offered; otherwise the first
					// offered date is used, and an empty list fails.
					val firstDate = if (availableDates.contains(savedDelivery?.selectedDate)) {
						savedDelivery?.selectedDate
					} else {
						availableDates.firstOrNull()
					}
					if (firstDate == null) {
						return fallbackEvent
					} else {
						// The saved interval is kept if any offered interval equals it, whatever
						// its day; otherwise the chosen date's default or first interval is used.
						val timeInterval = if (tariffs.contains(savedDelivery?.selectedTimeInterval)) {
							savedDelivery?.selectedTimeInterval
						} else {
							findSelectedItem(timeIntervals, firstDate)
						}
						if (timeInterval == null) {
							return fallbackEvent
						} else {
							val apartmentText = savedDelivery?.apartment.orEmpty()
							val formattedApartment = apartmentText.toSpan()
							val formattedComment = savedDelivery?.comment.orEmpty().toSpan()
							val isCommentEnabled = savedDelivery?.isCommentEnabled ?: false
							val addressDomain = savedDelivery?.address
							val loadedEvent: Observable<CourierEvent> = Observable.just(CourierEvent.Loaded(delivery, timeIntervals, firstDate, timeInterval, availableDates, formattedApartment, formattedComment, isCommentEnabled))
							return if (addressDomain != null) {
								// Observable.just emits on subscription, so Loaded comes before
								// Loading. The incoming state does not hold the loaded values yet:
								// the date, apartment and comment go in a copy of it, the method id
								// and interval are passed explicitly.
								Observable.merge(loadedEvent, startPayment(this, state.copy(selectedDate = firstDate, apartment = formattedApartment, comment = formattedComment, showCommentField = isCommentEnabled), addressDomain, delivery.id, timeInterval))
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
					// The text is saved as typed, so an empty field is stored as an empty string
					// rather than the null toCheckoutDomain gives.
					checkoutInteractor.selectDelivery(d.copy(apartment = apartmentText))
					return Observable.just(CourierEvent.ApartmentChanged(apartment))
				} else if (wish is CourierAction.CommentEntered) {
					val comment = wish.comment
					// A 300-character comment keeps its first 250, and the saved delivery and the
					// event carry the same cut text.
					val truncatedText = comment.text.take(250)
					val d = toCheckoutDomain(state)
					val newComment = comment.copy(text = truncatedText)
					checkoutInteractor.selectDelivery(d.copy(comment = newComment.text))
					return Observable.just(CourierEvent.CommentChanged(newComment))
				} else if (wish is CourierAction.ShowCommentFieldToggled) {
					// The action holds the visibility before the toggle. Hiding the field clears
					// and saves an empty comment, while showing it keeps the state's comment.
					val prevShow = wish.showCommentField
					val isCommentEnabled = !prevShow
					val newComment = if (prevShow) TextFieldValue() else state.comment
					val d = toCheckoutDomain(state)
					checkoutInteractor.selectDelivery(d.copy(comment = newComment.text, isCommentEnabled = isCommentEnabled))
					return Observable.just(CourierEvent.ShowCommentFieldChanged(isCommentEnabled), CourierEvent.CommentChanged(newComment))
				} else if (wish is CourierAction.DateEntered) {
					val date = wish.newDate
					// Picking a date resets the interval to that date's default or first one, and
					// a date without intervals fails.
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
					// The interval is matched by its time within the chosen date's list only, so a
					// time offered on another day fails.
					val selectedTimeInterval = timeIntervals?.firstOrNull { it.time == timeInterval }
						?: return fallbackEvent
					val d = toCheckoutDomain(state)
					val updatedState = d.copy(selectedTimeInterval = selectedTimeInterval)
					checkoutInteractor.selectDelivery(updatedState)
					return Observable.just(CourierEvent.TimeIntervalSelected(selectedTimeInterval))
				} else if (wish is CourierAction.AddressEntered) {
					val address = wish.address
					return startPayment(this, state, address)
				} else {
					throw NoWhenBranchMatchedException()
				}
			}
		}
	}
}
