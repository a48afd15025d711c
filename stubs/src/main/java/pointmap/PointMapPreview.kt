// Stand-in for the map preview of a pickup point (a map renderer; no map code for it is in this program):
// a plain box showing the point's pin and delivery price where the map snapshot would be.
package pointmap

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import app.ui.extensions.PriceFormatter
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import com.yandex.mapkit.geometry.Point

@Composable
fun PointMapPreview(modifier: Modifier, location: Point, deliveryCost: Double, pin: Bitmap?, isRocket: Boolean) {
    Row(
        modifier.fillMaxWidth().background(LocalAppColors.current.backgroundHighlight),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        pin?.let { Image(it.asImageBitmap(), contentDescription = null) }
        Text(
            text = if (deliveryCost == 0.0) LocalAppStrings.current.freeDeliveryAfterSale else PriceFormatter.formatPrice(deliveryCost, 3),
            fontWeight = if (isRocket) FontWeight.Bold else null,
        )
    }
}
