package placemark

import com.yandex.mapkit.geometry.Point

/**
 * One shop on the reservation map that holds the product: its store id ([id], the reservation's
 * storeId), its point id, the [quantity] in stock there, where it stands ([point]), its name and
 * address ([info]), the nearest metro ([metroInfo], if any) and the url of its pin icon ([iconUrl],
 * the key of the pin bitmaps).
 */
class Placemark(
    val id: String,
    val pointId: String,
    val quantity: Int,
    val point: Point,
    val info: Info,
    val metroInfo: MetroInfo?,
    val iconUrl: String?,
) {
    class Info(
        val name: String,
        val address: String,
    )

    class MetroInfo(
        val name: String,
    )
}
