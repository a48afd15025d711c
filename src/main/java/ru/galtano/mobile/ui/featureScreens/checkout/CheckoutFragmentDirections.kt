/*
 * Builds the NavDirections that the checkout screen navigates with, one companion function per
 * action. Actions that carry arguments wrap them in their own directions classes, such as
 * ActionFromCheckoutToSelectReceiver or CardPaymentAction. Actions without arguments are
 * ActionOnlyNavDirections that hold only the action id from R.id.
 */
package ru.galtano.mobile.ui.featureScreens.checkout

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di.CardPaymentAction
import app.di.SbpPaymentAction
import checkout.navigation.ActionFromCheckoutToSelectPayment
import checkout.navigation.ActionFromCheckoutToSelectReceiver
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs
import ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentArgs
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverArgs

/**
 * The checkout screen's navigation actions, in the Safe Args directions style: one factory per
 * action, each returning the NavDirections written for it.
 */
class CheckoutFragmentDirections private constructor() {
    /**
     * The constructor is private, so these factories can only be reached through the companion.
     */
    companion object {
        fun actionFromCheckoutToSelectReceiver(args: SelectReceiverArgs): NavDirections = ActionFromCheckoutToSelectReceiver(args)

        fun actionFromCheckoutToSelectPayment(args: SelectPaymentArgs): NavDirections = ActionFromCheckoutToSelectPayment(args)

        /**
         * ActionOnlyNavDirections carries the id and no arguments. The nav graph must define this
         * action from the current destination, or NavController.navigate throws.
         */
        fun actionFromCheckoutToSelectDelivery(): NavDirections =
            ActionOnlyNavDirections(R.id.action_from_checkout_to_select_delivery)

        fun actionFromCheckoutToCertNotApl(): NavDirections =
            ActionOnlyNavDirections(R.id.action_from_checkout_to_cert_not_apl)

        fun actionCardPayment(args: CardPaymentArgs): NavDirections = CardPaymentAction(args)

        fun actionSbpPayment(args: SbpPaymentArgs): NavDirections = SbpPaymentAction(args)

        /** The placed order's screen (ZenriMexFragment reads the order from the activity's EvroVexViewModel). */
        fun actionFromCheckoutToZenriMex(): NavDirections =
            ActionOnlyNavDirections(R.id.action_from_checkout_to_zenri_mex)
    }
}
