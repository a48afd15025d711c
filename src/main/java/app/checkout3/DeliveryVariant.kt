package app.checkout3

/** A receiver paired with one kind of delivery (courier, courier option or pickup). */
interface DeliveryVariant
