package app.certificate.ui

import android.graphics.Bitmap
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.ui_view.ViewProvider
import app.ui.extensions.PriceFormatter
import binding.ItemLayoutBinding
import ru.galtano.mobile.R

// Shows a single placemark with a custom view on the map and centers the camera on it
class PlacemarkInitializer(val point: Point, val distance: Double, val label: String, val icon: Bitmap?, val showArrow: Boolean) : (MapView) -> Unit {
    
    /**
     * Each call clears every map object first, so at most one placemark is shown at a time. The
     * camera then moves to the point at zoom 15, with no azimuth or tilt.
     */
    override operator fun invoke(mapView: MapView) {
        val binding = ItemLayoutBinding.inflate(LayoutInflater.from(mapView.context), mapView)

        binding.imageStart.apply {
            // Without a bitmap, the bundled pin drawable is shown.
            if (icon != null) {
                setImageBitmap(icon)
            } else {
                setImageResource(R.drawable.pin)
            }
        }

        binding.subtitleText.apply {
            // A distance of exactly 0.0 shows the label instead. Any other value is passed to
            // PriceFormatter with 3 as its second argument.
            text = if (distance == 0.0) label else PriceFormatter.formatPrice(distance, 3)
        }

        binding.imageEnd.apply {
            setImageResource(R.drawable.iconArrowNext)
            visibility = if (showArrow) View.VISIBLE else View.GONE
        }

        // Create ViewProvider for the placemark
        val viewProvider = ViewProvider(binding.root)

        // Clear existing placemarks and add the new one
        mapView.map.mapObjects.clear()
        // Anchor (0.5, 1) puts the bottom-center of the view on the point, so the view sits above
        // the location.
        mapView.map.mapObjects.addPlacemark(
            point,
            viewProvider,
            IconStyle().setAnchor(PointF(0.5f, 1f))
        )

        // Move camera to the placemark
        mapView.map.move(
            CameraPosition(
                point,
                15f,
                0f,
                0f
            )
        )
    }
}
