@file:JvmName("IndicatorCalls")

package app.titlebar

// The lowered collapsing toolbar (Indicator, Java) calls material3's Surface, animateDpAsState and the title layout,
// which take Dp, Color and TextUnit values: their JVM names are mangled and Java cannot name them. These take the same
// values under plain JVM names (dp as plain floats, colours packed in longs, text sizes as TextUnit's long) and pass
// the call straight on. surface keeps Surface's parameters in order, with its defaults, so the caller's defaults mask
// means the same.

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
@JvmName("surface")
fun surface(
    modifier: Modifier = Modifier,
    shape: Shape? = RectangleShape,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    content: @Composable () -> Any?,
) {
    Surface(
        modifier, shape ?: RectangleShape, Color(color.toULong()), Color(contentColor.toULong()), tonalElevation.dp,
        shadowElevation.dp, border,
    ) { content() }
}

/** animateDpAsState(targetValue) with its default spec, read at once: the animated value in dp. */
@Composable
@JvmName("animateDp")
fun animateDp(targetValue: Float): Float = animateDpAsState(targetValue.dp).value.value

/** A text size's number (TextUnit.value). */
@JvmName("textUnitValue")
fun textUnitValue(size: TextUnit): Float = size.value

/** The font size number of the title's expanded style. */
fun fontSizeValue(title: CollapsingTitle): Float = title.expandedTextStyle.fontSize.value

/** The Surface content of the toolbar: CollapsingTitleLayout with the given values (paddings in dp, colour packed). */
@JvmName("collapsingTitleLayout")
fun collapsingTitleLayout(
    modifier: Modifier,
    horizontalPadding: Float,
    titleGap: Float,
    contentPadding: Float,
    sizeRatio: Float,
    scrollBehavior: CollapsingToolbarScrollBehavior?,
    fraction: Float,
    title: CollapsingTitle?,
    scale: Float,
    contentColor: Long,
    navigationIcon: (@Composable () -> Unit)?,
    actions: (@Composable RowScope.() -> Unit)?,
    additionalContent: (@Composable () -> Unit)?,
): @Composable () -> Unit = {
    CollapsingTitleLayout(
        modifier, horizontalPadding.dp, titleGap.dp, contentPadding.dp, sizeRatio, scrollBehavior, fraction, title, scale,
        Color(contentColor.toULong()), navigationIcon, actions, additionalContent,
    )
}
