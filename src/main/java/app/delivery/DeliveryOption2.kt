package app.delivery

/**
 * The delivery chosen at checkout: a courier delivery, a mail delivery or a pickup point. The
 * checkout state keeps one of each and hands out the one matching the selected delivery type.
 */
sealed interface DeliveryOption2
