package sellario

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import binding.ItemLayoutBinding
import com.yandex.mapkit.geometry.Point
import map.MapScreenConfig
import ru.galtano.mobile.domain.checkout.model.points.PointDomain

/**
 * Map pin of one shop: item_layout with the delivery service's logo bitmap (keyed by logo url, as
 * the pickup map keys them) and the shop's address.
 */
class PointItem(
    private val point: PointDomain,
    private val bitmaps: Map<String, Bitmap>,
) : MapScreenConfig<Any, ViewBinding>() {

    override fun contentBinder(): (ViewBinding, Any) -> Unit = { binding, data ->
        val item = binding as ItemLayoutBinding
        val pointDomain = data as PointDomain
        bitmaps[pointDomain.deliveryServiceInfo?.logoUrl]?.let { item.imageStart.setImageBitmap(it) }
        item.titleText.text = pointDomain.address
    }

    override fun center(): Point = point.toPoint()

    override fun viewInflater(): (LayoutInflater, ViewGroup) -> ViewBinding =
        { inflater, parent -> ItemLayoutBinding.inflate(inflater, parent) }

    override fun data(): Any = point
}
