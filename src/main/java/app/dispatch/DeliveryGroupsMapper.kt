/*
 * Builds the checkout step that loads delivery info for the current user and a delivery key, then
 * passes that result through a flat-map to DeliveryGroupsHandler together with the delivery groups
 * and the chosen pickup point, contact, payment, promo code and comment. A failure anywhere in the
 * chain is replaced through ReportEnqueueHandler(0), whose apply returns BasketResult.Failure(0).
 */
package app.dispatch

import contacts.ContactInfo
import deliveryrequests.DeliveryRequest
import payments.PaymentOption
import singles.ChainedSingle
import singles.ErrorRecoveringSingle

/** Loads delivery info for the given delivery groups and falls back to a failure result on error. */
class DeliveryGroupsMapper(
    @JvmField val interactor: CheckoutInteractor,
    @JvmField val deliveryKey: String?,
    @JvmField val pickupId: String?,
    @JvmField val contact: ContactInfo?,
    @JvmField val payment: PaymentOption?,
    @JvmField val promoCode: String?,
    @JvmField val comment: String?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val deliveryGroups = p1 as List<*>
        val interactor = this.interactor
        val deliveryRepository = interactor.deliveryRepository
        // The session is read on every invoke, so the user id is the one current at call time, not
        // at construction.
        val userId = interactor.sessionStore.getSession().userId
        val deliveryKey = this.deliveryKey
        val deliveryInfo = deliveryRepository.loadDeliveryInfo(DeliveryRequest(deliveryKey, userId))
        val pickupId = this.pickupId
        val contact = this.contact
        val payment = this.payment
        val promoCode = this.promoCode
        val comment = this.comment
        val handler = DeliveryGroupsHandler(deliveryGroups, pickupId, contact, payment, promoCode, comment)
        val mapper = TaggedFlatMapper(handler, 0)
        val chained = ChainedSingle(deliveryInfo, mapper)
        val fallback = ReportEnqueueHandler(0)
        return ErrorRecoveringSingle(chained, fallback)
    }
}
