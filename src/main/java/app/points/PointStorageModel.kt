/*
 * Holds pickup and store points with their pin bitmaps. Each list is paired with its bitmaps into
 * a PointList once per instance, so copy rebuilds both.
 */
package app.points

import android.graphics.Bitmap
import ru.galtano.mobile.domain.checkout.model.points.PointDomain

data class PointStorageModel(
    val pickupPoints: List<PointDomain> = listOf(),
    val storePoints: List<PointDomain> = listOf(),
    val pickupPinBitmaps: Map<String, Bitmap> = emptyMap(),
    val storePinBitmaps: Map<String, Bitmap> = emptyMap(),
) {
    val storeMarkers: PointList = PointList(storePoints, storePinBitmaps)
    val pickupMarkers: PointList = PointList(pickupPoints, pickupPinBitmaps)
}
