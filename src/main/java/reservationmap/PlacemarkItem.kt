package reservationmap

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.notissimus.bukvoed.android.R
import com.yandex.mapkit.geometry.Point
import placemark.Placemark

/**
 * One shop's pin on the reservation map: where it stands ([point]), how its view is built
 * ([builder], R.layout.item_shop_marker) and filled ([onBind]: the shop's pin icon from [bitmaps]
 * by its icon url, the default pin while there is none), and the shop it is bound with
 * ([selected]).
 */
class PlacemarkItem(
    private val placemark: Placemark,
    private val bitmaps: Map<String, Bitmap?>,
) {

    fun point(): Point = placemark.point

    fun selected(): Placemark? = placemark

    fun builder(): (LayoutInflater, ViewGroup) -> ViewBinding = { inflater, parent ->
        val view = inflater.inflate(R.layout.item_shop_marker, parent, false)
        ViewBinding { view }
    }

    fun onBind(): (ViewBinding, Placemark) -> Unit = { binding, shop ->
        val icon = shop.iconUrl?.let { bitmaps[it] }
        if (icon != null) {
            binding.root.findViewById<ImageView>(R.id.icon).setImageBitmap(icon)
        }
    }
}
