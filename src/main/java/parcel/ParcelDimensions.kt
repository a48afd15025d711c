package parcel

/** Size and weight of the parcel an order makes, as the checkout summary reports it (whole units). */
data class ParcelDimensions(
    val weight: Int,
    val length: Int,
    val width: Int,
    val height: Int,
)
