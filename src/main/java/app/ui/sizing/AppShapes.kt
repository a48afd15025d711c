/*
 * Keeps the app's fixed corner shapes and radii in one object and exposes them through a static
 * composition local whose default is that object, so screens can read them without any provider.
 * Many names share a value: every shape is an 8, 12 or 16 dp rounded rectangle or a full circle.
 */
package app.ui.sizing

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner shapes of cards, buttons, chips and fields. Screens read them through [LocalAppShapes]. */
object AppShapes {
    val actionShape: Shape = RoundedCornerShape(12.dp)
    val button: Shape = RoundedCornerShape(12.dp)
    val cardShape: Shape = RoundedCornerShape(12.dp)
    val chip: Shape = RoundedCornerShape(16.dp)
    val circle: Shape = CircleShape
    val frameShape: Shape = RoundedCornerShape(16.dp)
    val iconShape: Shape = RoundedCornerShape(8.dp)
    val inputField: Shape = RoundedCornerShape(8.dp)
    val medium: Shape = RoundedCornerShape(12.dp)
    val regular: Shape = RoundedCornerShape(12.dp)
    val roundedShape: Shape = RoundedCornerShape(12.dp)
    val shapeMd: Shape = RoundedCornerShape(12.dp)
    val small: Shape = RoundedCornerShape(8.dp)
    val smallShape: Shape = RoundedCornerShape(8.dp)
    val large: Shape = RoundedCornerShape(16.dp)
    val cornerRadius: Dp = 12.dp
    val imageCornerRadius: Dp = 12.dp

    /**
     * Returns cornerRadius, 12 dp, the same radius as the 12 dp shapes.
     */
    fun radius(): Dp = cornerRadius

    val current: AppShapes
        @Composable @ReadOnlyComposable get() = LocalAppShapes.current
}

/**
 * The default lambda supplies the AppShapes object whenever no value is provided above the reader.
 */
val LocalAppShapes = staticCompositionLocalOf { AppShapes }
