package app.delivery

/** One group of delivery tariffs offered at checkout (courier, mail or pickup) with its tariffs. */
data class DeliveryGroupDomain(
    val id: String,
    val type: DeliveryType,
    val tariffs: List<DeliveryGroupTariff>,
)
