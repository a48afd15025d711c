package points

import android.graphics.Bitmap
import placemark.Placemark

/**
 * The reservation points that the map points manager (app.city.holder.CityHolder) publishes to the
 * reservation map: the shops holding the product, readable as the list of their placemarks, with
 * their pin icons by icon url (null until the image has loaded). The product interactor publishes
 * a product's shops when the reservation map loads them.
 */
class ReservationPoints(
    val placemarks: List<Placemark> = emptyList(),
    val bitmaps: Map<String, Bitmap?> = emptyMap(),
) : List<Placemark> by placemarks
