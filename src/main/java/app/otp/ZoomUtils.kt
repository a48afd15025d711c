@file:OptIn(ExperimentalMaterial3Api::class)

package app.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes

@Composable
fun drawZoomFrame(
    modifier: Modifier = Modifier,
    startX: Float = 8f,
    startY: Float = 4f,
    radius: Float = 35f,
    center: Color = LocalAppColors.current.frameColor,
    shape: Shape = LocalAppShapes.current.frameShape
) {
    // startX becomes the vertical padding, startY the height and radius the width, all in dp; the
    // defaults give a 35 x 4 dp bar with 8 dp above and below.
    Spacer(
        modifier = modifier
            .padding(vertical = startX.dp)
            .height(startY.dp)
            .width(radius.dp)
            .background(
                color = center,
                shape = shape
            )
    )
}

/**
 * Возвращает отношение текущего смещения листа к высоте экрана, ограниченное диапазоном [0; 1].
 *
 * Пытается получить смещение через [currentOffset]; при ошибке используется 0f.
 * Высота экрана переводится из dp в пиксели, смещение делится на неё, затем результат ограничивается отрезком
 * [0; 1].
 *
 * @return Float число в диапазоне [0; 1], представляющее долю высоты экрана.
 */
@Composable
fun SheetState.heightFraction(): Float {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // For example, 800 dp at density 2 is 1600 px; an offset of 400 px gives 0.25. Negative
    // offsets yield 0, and offsets past the screen yield 1.
    val screenHeight = with(density) { configuration.screenHeightDp.dp.toPx() }
    val positionY = currentOffset()
    return (positionY / screenHeight).coerceIn(0f, 1f)
}

/**
 * Возвращает текущее смещение по вертикали элемента, управляемого этим объектом.
 *
 * Извлекает значение `requireOffset()` и безопасно обрабатывает исключения, возвращая `0f` в случае ошибки.
 *
 * @return Текущее смещение в пикселях; `0f` по умолчанию при ошибке.
 */
fun SheetState.currentOffset(): Float {
    return runCatching { requireOffset() }.getOrElse { 0f }
}

/**
 * Возвращает высоту экрана в dp минус текущий вертикальный оффсет.
 *
 * Использует высоту экрана и плотность из локальной композиции; преобразует текущий оффсет в dp.
 *
 * @receiver SheetState содержит информацию об оффсете.
 * @return Остаток экранной высоты после вычитания оффсета (в dp).
 */
@Composable
fun SheetState.remainingHeight(): Float {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // For example, 800 dp screen, 600 px offset at density 2 is 300 dp, giving 500. The result is
    // not clamped.
    return configuration.screenHeightDp - with(density) {
        currentOffset().toDp().value
    }
}

/**
 * Возвращает значение, сохранённое после предыдущей композиции; новое значение сохраняется
 * в побочном эффекте, только если оно отличается от сохранённого.
 */
@Composable
fun rememberZoomValue(value: Float): Float? {
    // Remembered once, so the same comparator is reused across recompositions.
    val shouldUpdate: (Float?, Float) -> Boolean = remember { { previous, current -> previous != current } }
    val holder = remember { MutableStateHolder() }
    // The store happens after composition succeeds, so the returned value is always the one saved
    // by an earlier composition, never the current argument.
    SideEffect {
        if (shouldUpdate(holder.value as Float?, value)) {
            holder.value = value
        }
    }
    return holder.value as Float?
}

/**
 * Дожидается второго касания, произошедшего не раньше чем через 40 мс после [firstDown].
 *
 * Читает события пальца (pointer) до тех пор, пока не получит событие, произошедшее на расстоянии не менее 40 мс от [firstDown].
 *
 * @param firstDown первое событие касания; нужен для вычисления временного интервала ожидания (+40 мс).
 * @return первое событие пальца, чьё время uptime оказалось не меньше `firstDown.uptimeMillis + 40`.
 */
suspend fun AwaitPointerEventScope.awaitSecondDown(firstDown: PointerInputChange): PointerInputChange {
    val SecondDownAfterMs = 40L

    val secondDownUntil = firstDown.uptimeMillis + SecondDownAfterMs

    var change: PointerInputChange
    do {
        // Downs earlier than the cutoff are dropped and waiting resumes; with firstDown at 1000
        // ms, the first down at 1040 ms or later is returned.
        change = awaitFirstDown()
    } while (change.uptimeMillis < secondDownUntil)
    return change
}
