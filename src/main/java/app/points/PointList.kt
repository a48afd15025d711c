package app.points

import android.graphics.Bitmap
import ru.galtano.mobile.domain.checkout.model.points.PointDomain

/** Points to show on a map, with the pin bitmaps keyed by delivery service code (see PointStorageModel). */
data class PointList(
    val points: List<PointDomain> = listOf(),
    val bitmaps: Map<String, Bitmap> = emptyMap(),
)
