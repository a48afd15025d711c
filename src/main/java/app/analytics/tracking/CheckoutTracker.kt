package app.analytics.tracking

import android.content.Context
import app.checkout4.CheckoutRepository

/**
 * Checkout analytics helper that the checkout presenter carries; built with the application
 * context and a checkout repository of its own.
 */
class CheckoutTracker(
    val context: Context,
    val checkoutRepository: CheckoutRepository,
)
