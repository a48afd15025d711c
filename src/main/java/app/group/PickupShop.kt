package app.group

/**
 * The shop a reservation is picked up in, as ReservedOrderMapper builds it from the reservation's
 * shop.
 */
class PickupShop(
    val id: String,
    val brand: ShopBrand,
    val rawBrand: String,
    val address: ShopAddress,
    val title: String,
    val openingHours: List<OpeningHours>,
    val shopImageUrl: String,
) {
    enum class ShopBrand {
        GALTANO,
        CHITAI_GOROD,
        GOGOL_MOGOL,
        UNKNOWN;

        companion object {
            /** The brand for the server's brand name; an unknown name gives UNKNOWN. */
            fun byName(name: String): ShopBrand = when (name) {
                "galtano" -> GALTANO
                "chitaiGorod" -> CHITAI_GOROD
                "gogolMogol" -> GOGOL_MOGOL
                else -> UNKNOWN
            }
        }
    }

    class ShopAddress(
        val address: String,
        val city: String,
        val geoLatitude: String,
        val geoLongitude: String,
        val geoRegion: String,
    )

    /** One entry of the shop's opening hours; the mapper keeps only how many there are. */
    class OpeningHours
}
