package extensions

import app.ui.extensions.PriceFormatter

/**
 * The price as the order screens show it: PriceFormatter with mask 3 (minus sign suppressed, rouble sign
 * added), the mask every other caller of PriceFormatter.formatPrice in the app passes.
 */
fun Number?.formatPrice(): String = PriceFormatter.formatPrice(this, 3)
