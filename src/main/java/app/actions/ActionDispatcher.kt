/*
 * Bundles several unrelated one-argument callbacks into one Function1, with mode choosing the
 * branch in invoke. The receiver and argument are captured at construction, p1 arrives at call
 * time, and each branch casts all three to the types it needs. The branches do these jobs: build a
 * reservation request, place a Placeable at an offset, flag one product as loading, copy text to a
 * clipboard, report an order item to analytics, push payment data to a view and build a content
 * state, and apply an email change to a form state. Every cast is unchecked, so an instance whose
 * fields do not match its mode throws ClassCastException when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.actions

import androidx.compose.foundation.layout.OffsetNode
import androidx.compose.foundation.text.toClipEntry
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString

import app.analytics.AnalyticsTracker
import app.certificate.CertificateState
import app.checkout.CheckoutState
import app.checkout.MapperAdapter
import app.dispatch.CheckoutPresenter
import app.core2.ResultState
import app.payment.PaymentPresenter
import app.payment.PaymentType
import app.product.actions.ProductStateEvent
import app.reservation.ReservationMappers
import app.reservation.receiver.ReceiverChange
import app.reservation.receiver.ReceiverEditor
import app.group.ReservedOrderItem
import app.rx.prepareRequest
import app.serialization.StateHolder
import app.orders.OrderItem
import app.util.toIntSafely

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.remoteDataModels.reservation.CreateReservationRequestBody

/**
 * The branches that only cause side effects return Unit, so invoke always yields a non-null Any,
 * as Function1<Any, Any> requires.
 */
class ActionDispatcher(val receiver: Any?, val mode: Int, val argument: Any?) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any = when (mode) {
        0 -> {
            val interactor = receiver as ReservationInteractor
            val reservation = argument as ReservedOrderItem
            val customerId = p1 as String
            val repository = interactor.repository
            // The stored location supplies the delivery location id, which is paired with the
            // reservation's shopId in Delivery. The customer id is p1.
            val location = interactor.locationStorage.get()
            // Builds a single-item reservation. Quantity and price are turned into strings, while
            // discount, name, stock and package counts pass through unchanged. The recipient comes
            // from the reservation's customer fields.
            val single = repository.apiRequestHelper(
                prepareRequest(
                    repository.service.createReservation(
                        CreateReservationRequestBody(
                            CreateReservationRequestBody.Customer(customerId),
                            CreateReservationRequestBody.Delivery(location.id, reservation.shopId),
                            listOf(
                                CreateReservationRequestBody.Item(
                                    reservation.quantity.toString(),
                                    reservation.price.toString(),
                                    reservation.discount,
                                    reservation.productName,
                                    reservation.stockCount,
                                    reservation.packageCount
                                )
                            ),
                            CreateReservationRequestBody.Recipient(
                                reservation.customerEmail,
                                reservation.customerName,
                                reservation.customerPhone
                            )
                        )
                    )
                )
            )
            // The mapped request is returned to the caller rather than consumed here;
            // FunctionAdapter mode 0 casts this result to SingleSource.
            single.map(MapperAdapter(11, ReservationMappers(14)))
        }
        1 -> {
            val node = receiver as OffsetNode
            val placeable = argument as Placeable
            val scope = p1 as Placeable.PlacementScope
            with(scope) {
                // placeRelative mirrors x in right-to-left layouts, while place uses absolute
                // coordinates with zIndex 0. The Dp offsets are rounded to pixels with the scope's
                // density.
                if (node.rtlAware) {
                    placeable.placeRelative(node.x.roundToPx(), node.y.roundToPx())
                } else {
                    placeable.place(node.x.roundToPx(), node.y.roundToPx(), 0f)
                }
            }
            Unit
        }
        2 -> {
            val event = argument as ProductStateEvent
            val products = p1 as List<ProductCatalogStateful>
            // Any ProductStateEvent other than ActionClicked fails this cast.
            val productId = (event as ProductStateEvent.ActionClicked).productId
            // Order and size are kept. Every entry whose bkId equals productId is switched to
            // loading, including duplicates, and if none matches, the same elements come back
            // unchanged.
            products.map { stateful ->
                if (productId == stateful.bkId) {
                    stateful.changeProductActionLoading(stateful, true)
                } else {
                    stateful
                }
            }
        }
        3 -> {
            val scope = receiver as CoroutineScope
            val clipboard = argument as Clipboard
            val text = p1 as AnnotatedString
            // UNDISPATCHED starts the body at once on the calling thread, so the suspend
            // setClipEntry call begins before invoke returns Unit.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                clipboard.setClipEntry(text.toClipEntry())
            }
            Unit
        }
        4 -> {
            val presenter = receiver as CheckoutPresenter
            val state = argument as CheckoutState
            val item = p1 as OrderItem
            val analytics: AnalyticsTracker = presenter.analytics
            val itemId = item.id
            val cost = item.cost
            // The price is null when the item has no cost, and it is still reported.
            val price = if (cost != null) cost.value else null
            val userCity = presenter.cityRepository.locationStorage.get().name
            analytics.trackOrderItem(state, price, itemId, userCity)
            Unit
        }
        5 -> {
            val presenter = receiver as PaymentPresenter
            val state = argument as CheckoutState
            val data = p1 as PaymentPresenter.PaymentData
            val view = presenter.view
            val summary = data.summary
            view.showSummary(summary)
            val selectedMethod = data.selectedMethod
            view.showSelectedMethod(selectedMethod)
            val methods = data.methods
            view.showMethods(methods)
            // This is true when at least one offered method has the CERTIFICATE type, and it
            // becomes the certificate's isAvailable.
            val hasCertificate = methods.firstOrNull { it.type == PaymentType.CERTIFICATE } != null
            val certificate = state.certificate
            val isCash = selectedMethod?.type == PaymentType.CASH
            // For example, applied with CASH becomes not applied, applied with any other type or
            // with no selection stays applied, and not applied stays so.
            val applied = certificate.isApplied
            // A certificate cannot stay applied when cash payment is selected
            val updatedCertificate: CertificateState = certificate.copy(
                isApplied = if (applied && isCash) false else applied,
                isAvailable = hasCertificate
            )
            view.showCertificate(updatedCertificate)
            // The safe calls can pass null here when there is no summary or total.
            val total = toIntSafely(summary?.total?.amount)
            // When no method is selected, the default payment type is used, and the third value is
            // true only if the presenter holds a restored order.
            ResultState.Content(
                methods,
                if (selectedMethod != null) selectedMethod.type else PaymentPresenter.DEFAULT_PAYMENT_TYPE,
                presenter.restoredOrder != null,
                state.bonusBalance,
                state.bonusLimit,
                state.totalPrice(),
                updatedCertificate,
                total
            )
        }
        else -> {
            // This branch serves every mode except 0 to 5, and the change must be the Email
            // subtype or the cast throws.
            val change = receiver as ReceiverChange
            val editor = argument as ReceiverEditor.Environment
            val state = p1 as StateHolder.InProgress
            val emailChange = change as ReceiverChange.Email
            val email = emailChange.email
            // Only the email fields change. isReady is recomputed from the current name, phone and
            // new email text, so readiness always reflects the latest email.
            state.copy(
                email = email,
                emailError = emailChange.error,
                isReady = editor.validator.isValid(
                    state.nameAndLastName.text,
                    state.phone.text,
                    email.text
                )
            )
        }
    }
}
