package app.ui.screens

import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView

/**
 * Вспомогательная лямбда для обратных вызовов:
 *  — создаёт и запускает [MapView] и передаёт его в колбэк;
 *  — либо оборачивает строку в [TextFieldValue] с курсором в конце и передаёт в колбэк.
 */
class MapViewFactory(
    @JvmField val kind: Int,
    @JvmField val function: (Any?) -> Unit,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val context = p1 as Context
                val mapView = MapView(context)
                // MapKit and the view are both started before the view goes to the callback. The
                // same view is also returned.
                MapKitFactory.getInstance().onStart()
                mapView.onStart()
                function(mapView)
                return mapView
            }
            else -> {
                val text = p1 as String
                val length = text.length
                // The cursor goes at the end: "abc" gives TextRange(3, 3), and an empty string
                // gives (0, 0).
                val value = TextFieldValue(text, TextRange(length, length))
                function(value)
                return Unit
            }
        }
    }
}
